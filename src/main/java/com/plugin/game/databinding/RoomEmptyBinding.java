/*
 * Binds the room empty layout to typed fields, two of which wrap included header sections in
 * nested PlayerAutoHeaderBinding objects. Both inflate methods end in bind, which looks up five
 * children in a fixed order and fails on the first absent one with a NullPointerException naming
 * it. The root is cast to ConstraintLayout only when the instance is built.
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

public final class RoomEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyBg;

  @NonNull
  public final AppCompatTextView leftName;

  /**
   * Holds a nested binding built from the player_left view, not the view itself; reach the
   * header's own views through it.
   */
  @NonNull
  public final PlayerAutoHeaderBinding playerLeft;

  @NonNull
  public final PlayerAutoHeaderBinding playerRight;

  @NonNull
  public final AppCompatTextView rightName;

  private RoomEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyBg, @NonNull AppCompatTextView leftName,
      @NonNull PlayerAutoHeaderBinding playerLeft,
      @NonNull PlayerAutoHeaderBinding playerRight, @NonNull AppCompatTextView rightName) {
    this.rootView = rootView;
    this.emptyBg = emptyBg;
    this.leftName = leftName;
    this.playerLeft = playerLeft;
    this.playerRight = playerRight;
    this.rightName = rightName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens below, so attachToParent
    // true with a null parent cannot be honoured.
    View root = inflater.inflate(R.layout.room_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomEmptyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    // id is set before every search, so a break leaves it naming the child that was missing; later
    // children are never searched.
    missingId: {
      id = R.id.empty_bg;
      AppCompatImageView emptyBg = ViewBindings.findChildViewById(rootView, id);
      if (emptyBg == null) {
        break missingId;
      }

      id = R.id.left_name;
      AppCompatTextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.player_left;
      View playerLeft = ViewBindings.findChildViewById(rootView, id);
      if (playerLeft == null) {
        break missingId;
      }
      // The included header is bound separately from the view just found, and it is built before
      // right_name is checked. A later missing child therefore still throws after this nested
      // binding has been made.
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

      // The ConstraintLayout cast comes last, so a root of another type passes every lookup and
      // only then throws ClassCastException.
      return new RoomEmptyBinding((ConstraintLayout) rootView, emptyBg, leftName,
          binding_playerLeft, binding_playerRight, rightName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
