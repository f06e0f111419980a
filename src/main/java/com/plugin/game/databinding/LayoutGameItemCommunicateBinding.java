/*
 * Binds layout_game_item_communicate: bind takes the root as conBody and looks up iv_mkf,
 * mkf_status and tv_item_content under it. Both inflate paths end in bind, so a returned binding
 * always carries every one of these views, and a missing one raises a NullPointerException naming
 * it.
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
import com.dornelia.base.widget.shape.ShapeLinearLayout;

public final class LayoutGameItemCommunicateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind casts the root rather than searching for a child with this id.
   */
  @NonNull
  public final ConstraintLayout conBody;

  @NonNull
  public final AppCompatImageView ivMkf;

  @NonNull
  public final AppCompatTextView mkfStatus;

  /**
   * Declared as the imported ShapeLinearLayout, so the tv_item_content view in the layout must be
   * of that type for the assignment in bind to succeed.
   */
  @NonNull
  public final ShapeLinearLayout tvItemContent;

  private LayoutGameItemCommunicateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conBody, @NonNull AppCompatImageView ivMkf,
      @NonNull AppCompatTextView mkfStatus, @NonNull ShapeLinearLayout tvItemContent) {
    this.rootView = rootView;
    this.conBody = conBody;
    this.ivMkf = ivMkf;
    this.mkfStatus = mkfStatus;
    this.tvItemContent = tvItemContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameItemCommunicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameItemCommunicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used only for layout params; a true attachToParent with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_game_item_communicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameItemCommunicateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // conBody comes first and cannot fail, so id is first set by the iv_mkf lookup; the three
    // searches then run in order and the first null one is reported.
    missingId: {
      ConstraintLayout conBody = (ConstraintLayout) rootView;

      id = R.id.iv_mkf;
      AppCompatImageView ivMkf = ViewBindings.findChildViewById(rootView, id);
      if (ivMkf == null) {
        break missingId;
      }

      id = R.id.mkf_status;
      AppCompatTextView mkfStatus = ViewBindings.findChildViewById(rootView, id);
      if (mkfStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      ShapeLinearLayout tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      return new LayoutGameItemCommunicateBinding((ConstraintLayout) rootView, conBody, ivMkf,
          mkfStatus, tvItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
