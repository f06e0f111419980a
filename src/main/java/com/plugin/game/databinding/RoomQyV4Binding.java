/*
 * Binds the room_qy_v4 layout, which has ten required child views, to final typed fields. inflate
 * creates the tree and hands its root to bind; bind can also be used directly on a view that was
 * inflated elsewhere. bind checks each child in turn, wraps the two included player slots in
 * PlayerAutoHeaderBinding objects, and builds the instance only if nothing is missing. If a child
 * is missing, bind throws a NullPointerException that names the first missing id.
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

public final class RoomQyV4Binding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot returns it, and it is the object to add to a container
   * or set as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView cancel;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatTextView leftName;

  /**
   * A binding for the included player_left layout rather than a plain View.
   */
  @NonNull
  public final PlayerAutoHeaderBinding playerLeft;

  /**
   * Uses the same binding class as playerLeft, so both slots expose the same set of inner views.
   */
  @NonNull
  public final PlayerAutoHeaderBinding playerRight;

  @NonNull
  public final AppCompatTextView rightName;

  @NonNull
  public final ShapeTextView startGame;

  @NonNull
  public final ShapeTextView startMate;

  @NonNull
  public final AppCompatImageView tagHost;

  @NonNull
  public final AppCompatImageView tagInvite;

  /**
   * Only bind calls this constructor, once all ten children and the root have been resolved.
   */
  private RoomQyV4Binding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView cancel,
      @NonNull AppCompatImageView imgBg, @NonNull AppCompatTextView leftName,
      @NonNull PlayerAutoHeaderBinding playerLeft, @NonNull PlayerAutoHeaderBinding playerRight,
      @NonNull AppCompatTextView rightName, @NonNull ShapeTextView startGame,
      @NonNull ShapeTextView startMate, @NonNull AppCompatImageView tagHost,
      @NonNull AppCompatImageView tagInvite) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.imgBg = imgBg;
    this.leftName = leftName;
    this.playerLeft = playerLeft;
    this.playerRight = playerRight;
    this.rightName = rightName;
    this.startGame = startGame;
    this.startMate = startMate;
    this.tagHost = tagHost;
    this.tagInvite = tagInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no parent layout params; the caller adds it wherever it is
   * needed.
   */
  @NonNull
  public static RoomQyV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomQyV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView only when attachToParent is true
    // means the root that bind receives is always the layout's own top view. With attach set to
    // true, the inflater would instead return the parent.
    View root = inflater.inflate(R.layout.room_qy_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search below rootView. If the first required view, cancel, is absent, the break
   * leaves id equal to R.id.cancel and the exception names that id.
   */
  @NonNull
  public static RoomQyV4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      ShapeTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.img_bg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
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
      // The include must be found before its inner views can be bound, so the null check comes
      // first and the wrap follows it.
      PlayerAutoHeaderBinding binding_playerLeft = PlayerAutoHeaderBinding.bind(playerLeft);

      id = R.id.player_right;
      View playerRight = ViewBindings.findChildViewById(rootView, id);
      if (playerRight == null) {
        break missingId;
      }
      // The player_right include is wrapped here the same way as player_left.
      PlayerAutoHeaderBinding binding_playerRight = PlayerAutoHeaderBinding.bind(playerRight);

      id = R.id.right_name;
      AppCompatTextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.start_game;
      ShapeTextView startGame = ViewBindings.findChildViewById(rootView, id);
      if (startGame == null) {
        break missingId;
      }

      id = R.id.start_mate;
      ShapeTextView startMate = ViewBindings.findChildViewById(rootView, id);
      if (startMate == null) {
        break missingId;
      }

      id = R.id.tag_host;
      AppCompatImageView tagHost = ViewBindings.findChildViewById(rootView, id);
      if (tagHost == null) {
        break missingId;
      }

      id = R.id.tag_invite;
      AppCompatImageView tagInvite = ViewBindings.findChildViewById(rootView, id);
      if (tagInvite == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout at the top of room_qy_v4; passing a view of another
      // type fails at this cast with ClassCastException.
      return new RoomQyV4Binding((ConstraintLayout) rootView, cancel, imgBg, leftName,
          binding_playerLeft, binding_playerRight, rightName, startGame, startMate, tagHost,
          tagInvite);
    }
    // Runs only after a break. The numeric id is converted back to its resource name so the
    // message identifies the view by name, for example one ending in id/tag_invite when the last
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
