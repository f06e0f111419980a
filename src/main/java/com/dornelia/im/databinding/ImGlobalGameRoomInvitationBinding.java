/*
 * Binds the im_global_game_room_invitation layout: a FrameLayout root with five typed children,
 * namely an ImageView, a RoundedImageView, two TextViews and a ShapeTextView. inflate builds the
 * tree and passes it to bind, which checks the ids in the order ivClose, rivAvatar, tvGameTip,
 * tvNickName, tvOk and stops at the first missing one.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.base.widget.shape.ShapeTextView;
import com.dornelia.im.R;

public final class ImGlobalGameRoomInvitationBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout before storing it here, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final TextView tvGameTip;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ShapeTextView tvOk;

  /**
   * Called from bind alone, after all five lookups returned non-null.
   */
  private ImGlobalGameRoomInvitationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull RoundedImageView rivAvatar,
      @NonNull TextView tvGameTip, @NonNull TextView tvNickName, @NonNull ShapeTextView tvOk) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rivAvatar = rivAvatar;
    this.tvGameTip = tvGameTip;
    this.tvNickName = tvNickName;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImGlobalGameRoomInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no parent layout params are generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImGlobalGameRoomInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false; parent only shapes layout params, and the add below is
    // what honours attachToParent, so parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.im_global_game_room_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImGlobalGameRoomInvitationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
      // Example: a layout lacking tvGameTip passes ivClose and rivAvatar, breaks with id equal to
      // R.id.tvGameTip, and never looks up tvNickName or tvOk.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvGameTip;
      TextView tvGameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTip == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvOk;
      ShapeTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new ImGlobalGameRoomInvitationBinding((FrameLayout) rootView, ivClose, rivAvatar,
          tvGameTip, tvNickName, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
