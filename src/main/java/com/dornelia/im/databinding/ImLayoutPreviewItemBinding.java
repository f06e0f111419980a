/*
 * Binds the im_layout_preview_item layout: a ConstraintLayout root with one RadiusImageView found
 * by R.id.iv_item. It follows the same flow as the big-item binding, differing only in the child's
 * type; inflate hands the new tree to bind, which throws NullPointerException naming iv_item if
 * the child is missing.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.RadiusImageView;
import com.dornelia.im.R;

public final class ImLayoutPreviewItemBinding implements ViewBinding {
  /**
   * Assigned from bind's argument after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView ivItem;

  private ImLayoutPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusImageView ivItem) {
    this.rootView = rootView;
    this.ivItem = ivItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImLayoutPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImLayoutPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the addView below does, so parent
    // must not be null then.
    View root = inflater.inflate(R.layout.im_layout_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImLayoutPreviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.iv_item;
      // Assigned as RadiusImageView, so a view of another class with this id fails with
      // ClassCastException rather than the NullPointerException below.
      RadiusImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      return new ImLayoutPreviewItemBinding((ConstraintLayout) rootView, ivItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
