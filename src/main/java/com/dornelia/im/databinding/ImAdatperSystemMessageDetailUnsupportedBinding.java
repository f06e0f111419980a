/*
 * Binds the im_adatper_system_message_detail_unsupported layout to typed fields: a LinearLayout
 * root and one ShapeTextView child. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so every instance holds a tvMsg that was found under the
 * root.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.shape.ShapeTextView;
import com.dornelia.im.R;

public final class ImAdatperSystemMessageDetailUnsupportedBinding implements ViewBinding {
  /**
   * Set from the view handed to bind; the cast there throws ClassCastException if the layout's top
   * element is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvMsg;

  private ImAdatperSystemMessageDetailUnsupportedBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvMsg) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAdatperSystemMessageDetailUnsupportedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAdatperSystemMessageDetailUnsupportedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout params, and attaching is
    // done in the next step.
    View root = inflater.inflate(R.layout.im_adatper_system_message_detail_unsupported, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAdatperSystemMessageDetailUnsupportedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.tvMsg;
      ShapeTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new ImAdatperSystemMessageDetailUnsupportedBinding((LinearLayout) rootView, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
