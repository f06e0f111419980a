/*
 * Binds the layout_role_list_item layout, a ConstraintLayout holding a card, two images and five
 * text views, to final fields that callers read after one inflate or bind call. inflate loads the
 * layout and passes its root to bind. bind searches the root's descendants for eight ids in
 * declaration order and builds the binding only when all are found. Each field is set once in the
 * private constructor, so a binding holds the full set of views or is not created at all.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.CircleImageView;
import com.plugin.game.R;

public final class LayoutRoleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvRoleImg;

  @NonNull
  public final CircleImageView ivPlayerHeader;

  @NonNull
  public final AppCompatImageView ivRoleImage;

  @NonNull
  public final TextView tvMaster;

  @NonNull
  public final TextView tvNoUserSelected;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvRoleSummary;

  private LayoutRoleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvRoleImg, @NonNull CircleImageView ivPlayerHeader,
      @NonNull AppCompatImageView ivRoleImage, @NonNull TextView tvMaster,
      @NonNull TextView tvNoUserSelected, @NonNull TextView tvPlayerName,
      @NonNull TextView tvRoleName, @NonNull TextView tvRoleSummary) {
    this.rootView = rootView;
    this.cvRoleImg = cvRoleImg;
    this.ivPlayerHeader = ivPlayerHeader;
    this.ivRoleImage = ivRoleImage;
    this.tvMaster = tvMaster;
    this.tvNoUserSelected = tvNoUserSelected;
    this.tvPlayerName = tvPlayerName;
    this.tvRoleName = tvRoleName;
    this.tvRoleSummary = tvRoleSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root rather than the
    // parent. Attaching then happens by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_role_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoleListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the remaining lookups and leaves id at the one that failed, so only the
    // first missing view is reported. Adding a view to the layout means adding a lookup here and a
    // constructor argument in the same position.
    missingId: {
      id = R.id.cv_role_img;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant carries the id. If a view carries the id but is not a CardView, the assignment
      // throws ClassCastException instead of reaching the null check.
      CardView cvRoleImg = ViewBindings.findChildViewById(rootView, id);
      if (cvRoleImg == null) {
        break missingId;
      }

      id = R.id.iv_player_header;
      CircleImageView ivPlayerHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerHeader == null) {
        break missingId;
      }

      id = R.id.iv_role_image;
      AppCompatImageView ivRoleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleImage == null) {
        break missingId;
      }

      id = R.id.tv_master;
      TextView tvMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvMaster == null) {
        break missingId;
      }

      id = R.id.tv_no_user_selected;
      TextView tvNoUserSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUserSelected == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tv_role_summary;
      TextView tvRoleSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleSummary == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eight children are found. Argument order
      // must match the constructor's parameter order, since several parameters share the TextView
      // type and a swap would still compile.
      return new LayoutRoleListItemBinding((ConstraintLayout) rootView, cvRoleImg, ivPlayerHeader,
          ivRoleImage, tvMaster, tvNoUserSelected, tvPlayerName, tvRoleName, tvRoleSummary);
    }
    // getResourceName gives the full resource name, package, type and entry. If tv_role_summary is
    // the missing view, the message ends in id/tv_role_summary. The exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
