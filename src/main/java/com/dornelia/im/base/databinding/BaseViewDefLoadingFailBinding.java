/*
 * Wraps a LinearLayout root holding an ImageView and a TextView under the ids ivFailed and
 * tvFailed, the same ids and view types that the empty-state binding uses. Callers get the views
 * from either inflate overload or by calling bind on an existing root, and bind throws if either
 * id is missing.
 */
package com.dornelia.im.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.im.base.R;

public final class BaseViewDefLoadingFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final TextView tvFailed;

  private BaseViewDefLoadingFailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFailed, @NonNull TextView tvFailed) {
    this.rootView = rootView;
    this.ivFailed = ivFailed;
    this.tvFailed = tvFailed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewDefLoadingFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewDefLoadingFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only thing that separates this inflate path from the empty-state
    // one; both bind the same two ids.
    View root = inflater.inflate(R.layout.base_view_def_loading_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewDefLoadingFailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivFailed;
      ImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.tvFailed;
      TextView tvFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvFailed == null) {
        break missingId;
      }

      return new BaseViewDefLoadingFailBinding((LinearLayout) rootView, ivFailed, tvFailed);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing tvFailed
    // appears by name in the message instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
