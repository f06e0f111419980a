/*
 * Binds the game_dialog_invite_friend_item layout to nine children under a ConstraintLayout root:
 * a gender image, a RoundedImageView header, and seven text views for name, level, invite, invited
 * and three tag slots. Both inflate overloads create the tree, and bind resolves every id in turn,
 * so a returned binding always has all nine fields set. The three-argument inflate lets a caller
 * pass a parent for layout params without attaching the row.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.dornelia.base.widget.RoundedImageView;

public final class GameDialogInviteFriendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final RoundedImageView imgHeader;

  @NonNull
  public final TextView tvFriendLevel;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvInvited;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTagItem1;

  @NonNull
  public final TextView tvTagItem2;

  @NonNull
  public final TextView tvTagItem3;

  private GameDialogInviteFriendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGender, @NonNull RoundedImageView imgHeader,
      @NonNull TextView tvFriendLevel, @NonNull TextView tvInvite, @NonNull TextView tvInvited,
      @NonNull TextView tvName, @NonNull TextView tvTagItem1, @NonNull TextView tvTagItem2,
      @NonNull TextView tvTagItem3) {
    this.rootView = rootView;
    this.imgGender = imgGender;
    this.imgHeader = imgHeader;
    this.tvFriendLevel = tvFriendLevel;
    // tvInvite and tvInvited are separate views with their own ids, and bind requires both to be
    // present.
    this.tvInvite = tvInvite;
    this.tvInvited = tvInvited;
    this.tvName = tvName;
    this.tvTagItem1 = tvTagItem1;
    this.tvTagItem2 = tvTagItem2;
    this.tvTagItem3 = tvTagItem3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDialogInviteFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDialogInviteFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, its layout params apply to the root. Passing false keeps the root
    // detached, so a container that adds children itself can take it.
    View root = inflater.inflate(R.layout.game_dialog_invite_friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDialogInviteFriendItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Nine lookups run in field order. For example, a layout lacking tv_tag_item3 passes the first
    // eight checks and then throws naming tv_tag_item3.
    missingId: {
      id = R.id.img_gender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_header;
      RoundedImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.tv_friend_level;
      TextView tvFriendLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendLevel == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invited;
      TextView tvInvited = ViewBindings.findChildViewById(rootView, id);
      if (tvInvited == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag_item1;
      TextView tvTagItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTagItem1 == null) {
        break missingId;
      }

      id = R.id.tv_tag_item2;
      TextView tvTagItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTagItem2 == null) {
        break missingId;
      }

      id = R.id.tv_tag_item3;
      TextView tvTagItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTagItem3 == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type shows up only for
      // layouts that contain all nine ids.
      return new GameDialogInviteFriendItemBinding((ConstraintLayout) rootView, imgGender, imgHeader,
          tvFriendLevel, tvInvite, tvInvited, tvName, tvTagItem1, tvTagItem2, tvTagItem3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
