/*
 * Binds the script_layout_role_single_info layout to public fields: a ConstraintLayout root with
 * two AppCompatImageViews, a plain View and two AppCompatTextViews. inflate builds the tree and
 * passes its root to bind. bind looks up the five children by id in field order and constructs the
 * binding only when all are present; otherwise it throws with the name of the first missing id.
 * Unlike the role info binding, the root has no field of its own besides rootView.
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

public final class ScriptLayoutRoleSingleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelected;

  /**
   * Declared as a plain View, so a view of any type with the role_bg id is accepted.
   */
  @NonNull
  public final View roleBg;

  @NonNull
  public final AppCompatImageView roleImg;

  @NonNull
  public final AppCompatTextView tvRoleName;

  @NonNull
  public final AppCompatTextView tvSummary;

  private ScriptLayoutRoleSingleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelected, @NonNull View roleBg,
      @NonNull AppCompatImageView roleImg, @NonNull AppCompatTextView tvRoleName,
      @NonNull AppCompatTextView tvSummary) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.roleBg = roleBg;
    this.roleImg = roleImg;
    this.tvRoleName = tvRoleName;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptLayoutRoleSingleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the caller adds the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptLayoutRoleSingleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.script_layout_role_single_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptLayoutRoleSingleInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, with iv_selected, role_bg and role_img present
    // but tv_role_name absent, id ends as R.id.tv_role_name and tv_summary is never looked up.
    missingId: {
      id = R.id.iv_selected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.role_bg;
      View roleBg = ViewBindings.findChildViewById(rootView, id);
      if (roleBg == null) {
        break missingId;
      }

      id = R.id.role_img;
      AppCompatImageView roleImg = ViewBindings.findChildViewById(rootView, id);
      if (roleImg == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      AppCompatTextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      AppCompatTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout root must be a ConstraintLayout.
      return new ScriptLayoutRoleSingleInfoBinding((ConstraintLayout) rootView, ivSelected, roleBg,
          roleImg, tvRoleName, tvSummary);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
