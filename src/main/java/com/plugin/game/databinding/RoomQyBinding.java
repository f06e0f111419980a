/*
 * Gives typed references to the views of the room_qy layout. Either inflate overload builds the
 * view tree and passes its root to bind, which looks up each required child by id in a fixed order
 * and stops at the first one it cannot find. Only when all eleven children are present does bind
 * call the private constructor. The two player slots are included layouts, so bind wraps each in a
 * PlayerAutoHeaderBinding before storing it. After that the object only holds the references, and
 * getRoot returns the ConstraintLayout that bind received.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeTextView;
import com.dornelia.base.widget.shape.ShapeView;

public final class RoomQyBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is private and read only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ShapeTextView cancel;

  @NonNull
  public final AppCompatTextView leftName;

  @NonNull
  public final ShapeView playerBg;

  /**
   * Stores a nested binding built from the player_left child rather than the View itself, so
   * callers reach that slot's inner views through it.
   */
  @NonNull
  public final PlayerAutoHeaderBinding playerLeft;

  @NonNull
  public final PlayerAutoHeaderBinding playerRight;

  @NonNull
  public final AppCompatTextView rightName;

  @NonNull
  public final ShapeView scriptBg;

  @NonNull
  public final AppCompatImageView scriptCover;

  @NonNull
  public final ShapeTextView scriptName;

  @NonNull
  public final ShapeTextView startGame;

  /**
   * Private, so an instance exists only after every lookup in bind has succeeded; each argument is
   * stored as given.
   */
  private RoomQyBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ShapeTextView cancel, @NonNull AppCompatTextView leftName,
      @NonNull ShapeView playerBg, @NonNull PlayerAutoHeaderBinding playerLeft,
      @NonNull PlayerAutoHeaderBinding playerRight, @NonNull AppCompatTextView rightName,
      @NonNull ShapeView scriptBg, @NonNull AppCompatImageView scriptCover,
      @NonNull ShapeTextView scriptName, @NonNull ShapeTextView startGame) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cancel = cancel;
    this.leftName = leftName;
    this.playerBg = playerBg;
    this.playerLeft = playerLeft;
    this.playerRight = playerRight;
    this.rightName = rightName;
    this.scriptBg = scriptBg;
    this.scriptCover = scriptCover;
    this.scriptName = scriptName;
    this.startGame = startGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach; with a null parent the inflater
   * builds no layout params for the root.
   */
  @NonNull
  public static RoomQyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomQyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can size the root from it
    // without adding it; adding happens below, and only on request. A caller passing true must
    // also pass a non-null parent.
    View root = inflater.inflate(R.layout.room_qy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides only which id is reported: if both cancel and script_name were
   * missing, the error would name cancel, because cancel is checked first.
   */
  @NonNull
  public static RoomQyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cancel;
      ShapeTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.left_name;
      AppCompatTextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.player_bg;
      ShapeView playerBg = ViewBindings.findChildViewById(rootView, id);
      if (playerBg == null) {
        break missingId;
      }

      id = R.id.player_left;
      View playerLeft = ViewBindings.findChildViewById(rootView, id);
      if (playerLeft == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before any of the later lookups.
      PlayerAutoHeaderBinding binding_playerLeft = PlayerAutoHeaderBinding.bind(playerLeft);

      id = R.id.player_right;
      View playerRight = ViewBindings.findChildViewById(rootView, id);
      if (playerRight == null) {
        break missingId;
      }
      PlayerAutoHeaderBinding binding_playerRight = PlayerAutoHeaderBinding.bind(playerRight);

      id = R.id.right_name;
      AppCompatTextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.script_bg;
      ShapeView scriptBg = ViewBindings.findChildViewById(rootView, id);
      if (scriptBg == null) {
        break missingId;
      }

      id = R.id.script_cover;
      AppCompatImageView scriptCover = ViewBindings.findChildViewById(rootView, id);
      if (scriptCover == null) {
        break missingId;
      }

      id = R.id.script_name;
      ShapeTextView scriptName = ViewBindings.findChildViewById(rootView, id);
      if (scriptName == null) {
        break missingId;
      }

      id = R.id.start_game;
      ShapeTextView startGame = ViewBindings.findChildViewById(rootView, id);
      if (startGame == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new RoomQyBinding((ConstraintLayout) rootView, bottomLine, cancel, leftName, playerBg,
          binding_playerLeft, binding_playerRight, rightName, scriptBg, scriptCover, scriptName,
          startGame);
    }
    // Reached only through a break, so id still holds the id that failed; getResourceName turns it
    // into a name of the form package:id/start_game, which is appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
