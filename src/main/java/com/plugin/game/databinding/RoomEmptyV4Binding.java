/*
 * Binds the room empty layout that carries host and invite tags to typed fields, wrapping the two
 * player header sections in nested PlayerAutoHeaderBinding objects. The inflate methods inflate
 * room_empty_v4 and defer to bind. bind searches six children in a fixed order, stops at the first
 * absent one and reports it by resource name. The instance it returns is immutable, and its root
 * is the cast ConstraintLayout.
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

public final class RoomEmptyV4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView leftName;

  /**
   * Exposes the header bound from the player_left view, so callers work with that nested binding's
   * fields.
   */
  @NonNull
  public final PlayerAutoHeaderBinding playerLeft;

  @NonNull
  public final PlayerAutoHeaderBinding playerRight;

  @NonNull
  public final AppCompatTextView rightName;

  @NonNull
  public final AppCompatImageView tagHost;

  @NonNull
  public final AppCompatImageView tagInvite;

  private RoomEmptyV4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView leftName, @NonNull PlayerAutoHeaderBinding playerLeft,
      @NonNull PlayerAutoHeaderBinding playerRight, @NonNull AppCompatTextView rightName,
      @NonNull AppCompatImageView tagHost, @NonNull AppCompatImageView tagInvite) {
    this.rootView = rootView;
    this.leftName = leftName;
    this.playerLeft = playerLeft;
    this.playerRight = playerRight;
    this.rightName = rightName;
    this.tagHost = tagHost;
    this.tagInvite = tagInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomEmptyV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomEmptyV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params without attaching it; the explicit
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.room_empty_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomEmptyV4Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    // The label keeps every lookup inside one block: a break skips construction and falls through
    // to the error with id still set.
    missingId: {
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
      // Bound right after its view is found, so this nested binding exists before right_name,
      // tag_host and tag_invite are checked.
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

      // tag_host and tag_invite are searched last, so a layout missing both of them together with
      // a name view reports the name view first.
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

      // The cast to ConstraintLayout happens only here, after all six lookups succeed, so a root
      // of the wrong type surfaces as a ClassCastException rather than a missing-view error.
      return new RoomEmptyV4Binding((ConstraintLayout) rootView, leftName, binding_playerLeft,
          binding_playerRight, rightName, tagHost, tagInvite);
    }
    // Only reached by a break, so id always holds a real lookup target when its name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
