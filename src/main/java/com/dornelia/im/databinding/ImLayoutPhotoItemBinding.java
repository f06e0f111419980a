/*
 * Binds the im_layout_photo_item layout: a ConstraintLayout root with an AppCompatImageView and a
 * RoundedImageView. inflate hands the new tree to bind, which looks up cb_item_select and then
 * iv_image, and throws NullPointerException naming the first missing id.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.im.R;

public final class ImLayoutPhotoItemBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast to ConstraintLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.cb_item_select; the generic result of findChildViewById is assigned to this
   * type, so a view of another class under that id fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView cbItemSelect;

  @NonNull
  public final RoundedImageView ivImage;

  private ImLayoutPhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cbItemSelect, @NonNull RoundedImageView ivImage) {
    this.rootView = rootView;
    this.cbItemSelect = cbItemSelect;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImLayoutPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImLayoutPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater; the addView below does it and requires parent
    // non-null.
    View root = inflater.inflate(R.layout.im_layout_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImLayoutPhotoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.cb_item_select;
      AppCompatImageView cbItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbItemSelect == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new ImLayoutPhotoItemBinding((ConstraintLayout) rootView, cbItemSelect, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
