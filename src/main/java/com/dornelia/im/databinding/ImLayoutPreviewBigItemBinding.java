/*
 * Binds the im_layout_preview_big_item layout: a ConstraintLayout root holding one PinchImageView.
 * inflate passes the tree to bind, which resolves R.id.iv_item and throws if it is absent, so
 * every instance carries a non-null ivItem.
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

import com.common.script.views.PinchImageView;
import com.dornelia.im.R;

public final class ImLayoutPreviewBigItemBinding implements ViewBinding {
  /**
   * Holds bind's argument cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PinchImageView ivItem;

  private ImLayoutPreviewBigItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinchImageView ivItem) {
    this.rootView = rootView;
    this.ivItem = ivItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImLayoutPreviewBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImLayoutPreviewBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the manual addView below performs any attach and needs
    // parent non-null.
    View root = inflater.inflate(R.layout.im_layout_preview_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImLayoutPreviewBigItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.iv_item;
      // The found view is cast to PinchImageView on assignment; a view of another class under this
      // id fails with ClassCastException.
      PinchImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      return new ImLayoutPreviewBigItemBinding((ConstraintLayout) rootView, ivItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
