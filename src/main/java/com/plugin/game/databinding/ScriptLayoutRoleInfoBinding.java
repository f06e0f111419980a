/*
 * Binds the script_layout_role_info layout to nine typed public fields over a ConstraintLayout
 * root. The fields cover image views, text views, a LinearLayout, a plain View, and the root
 * itself as characterBody. inflate creates the view tree and passes the root to bind. bind takes
 * characterBody from the root, then resolves eight children by id in a fixed order, and builds the
 * instance only when all are present. A missing child ends binding with a NullPointerException
 * naming the first absent id.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class ScriptLayoutRoleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind sets it from the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout characterBody;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final ImageView playS;

  /**
   * Declared as a plain View, so a view of any type carrying the role_bg id binds here.
   */
  @NonNull
  public final View roleBg;

  @NonNull
  public final AppCompatImageView roleImg;

  @NonNull
  public final TextView tvChoseMe;

  @NonNull
  public final AppCompatTextView tvRoleName;

  @NonNull
  public final AppCompatTextView tvSummary;

  private ScriptLayoutRoleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout characterBody, @NonNull AppCompatImageView ivSelected,
      @NonNull LinearLayout linearBottom, @NonNull ImageView playS, @NonNull View roleBg,
      @NonNull AppCompatImageView roleImg, @NonNull TextView tvChoseMe,
      @NonNull AppCompatTextView tvRoleName, @NonNull AppCompatTextView tvSummary) {
    this.rootView = rootView;
    this.characterBody = characterBody;
    this.ivSelected = ivSelected;
    this.linearBottom = linearBottom;
    this.playS = playS;
    this.roleBg = roleBg;
    this.roleImg = roleImg;
    this.tvChoseMe = tvChoseMe;
    this.tvRoleName = tvRoleName;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptLayoutRoleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptLayoutRoleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be created; attachToParent true is handled by
    // the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.script_layout_role_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptLayoutRoleInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // characterBody is taken before any id is assigned, so it is never the view reported as
    // missing; a root that is not a ConstraintLayout fails this cast first with a
    // ClassCastException.
    missingId: {
      ConstraintLayout characterBody = (ConstraintLayout) rootView;

      id = R.id.iv_selected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.play_s;
      // Typed as ImageView, so any ImageView subclass with the play_s id is accepted.
      ImageView playS = ViewBindings.findChildViewById(rootView, id);
      if (playS == null) {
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

      id = R.id.tv_chose_me;
      TextView tvChoseMe = ViewBindings.findChildViewById(rootView, id);
      if (tvChoseMe == null) {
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

      // rootView and characterBody are the same object, so both the getRoot result and
      // characterBody refer to one view.
      return new ScriptLayoutRoleInfoBinding((ConstraintLayout) rootView, characterBody, ivSelected,
          linearBottom, playS, roleBg, roleImg, tvChoseMe, tvRoleName, tvSummary);
    }
    // id holds the first id not found. For example, if iv_selected and linear_bottom exist but
    // play_s is absent, id is R.id.play_s here and role_bg and every later id were never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
