/*
 * Typed view holder for the activity_script_detail layout. It inflates or takes a root
 * ConstraintLayout, looks up fourteen child views by ID and keeps them as final fields for the
 * screen to use. inflate leads to bind, which either returns a binding with every view found or
 * throws naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.RadiusImageView;
import com.plugin.game.R;

public final class ActivityScriptDetailBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDownShow;

  /**
   * The view under img_title must be a RadiusImageView, or the assignment in bind fails with a
   * cast error.
   */
  @NonNull
  public final RadiusImageView imgTitle;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView imgUpShow;

  @NonNull
  public final ImageView ivOutScriptDetail;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateRoom;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvIntroTime;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private: instances come only from bind, which has checked every argument.
   */
  private ActivityScriptDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDownShow, @NonNull RadiusImageView imgTitle, @NonNull ImageView imgTop,
      @NonNull ImageView imgUpShow, @NonNull ImageView ivOutScriptDetail,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvContent,
      @NonNull TextView tvCreateRoom, @NonNull TextView tvIntro, @NonNull TextView tvIntroTime,
      @NonNull TextView tvNumber, @NonNull TextView tvPart, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgDownShow = imgDownShow;
    this.imgTitle = imgTitle;
    this.imgTop = imgTop;
    this.imgUpShow = imgUpShow;
    this.ivOutScriptDetail = ivOutScriptDetail;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvCreateRoom = tvCreateRoom;
    this.tvIntro = tvIntro;
    this.tvIntroTime = tvIntroTime;
    this.tvNumber = tvNumber;
    this.tvPart = tvPart;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Returns the inflated or bound root view, the same object passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScriptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScriptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left to the addView below, so it happens only when requested.
    View root = inflater.inflate(R.layout.activity_script_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScriptDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.img_down_show;
      ImageView imgDownShow = ViewBindings.findChildViewById(rootView, id);
      if (imgDownShow == null) {
        break missingId;
      }

      id = R.id.img_title;
      RadiusImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.img_up_show;
      ImageView imgUpShow = ViewBindings.findChildViewById(rootView, id);
      if (imgUpShow == null) {
        break missingId;
      }

      // This ID keeps its mixed case, so the layout must declare iv_out_ScriptDetail exactly.
      id = R.id.iv_out_ScriptDetail;
      ImageView ivOutScriptDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivOutScriptDetail == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_room;
      TextView tvCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRoom == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_intro_time;
      TextView tvIntroTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTime == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_part;
      TextView tvPart = ViewBindings.findChildViewById(rootView, id);
      if (tvPart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // All lookups succeeded; the root itself must be a ConstraintLayout or this cast throws.
      return new ActivityScriptDetailBinding((ConstraintLayout) rootView, imgDownShow, imgTitle,
          imgTop, imgUpShow, ivOutScriptDetail, recyclerView, tvContent, tvCreateRoom, tvIntro,
          tvIntroTime, tvNumber, tvPart, tvTitle, tvType);
    }
    // Turns the failing ID into its resource name for the message, so a layout lacking tv_part
    // reports a name ending in id/tv_part.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the non-null contract of bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
