/*
 * Holds typed references to the two text views of the im_adapter_im_pop layout, whose root is a
 * ShapeLinearLayout. Both inflate overloads end in bind, which can also be given an existing view;
 * bind finds each required child by id and either builds the binding or throws.
 */
package com.dornelia.tim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.shape.ShapeLinearLayout;
import com.dornelia.tim.R;

public final class ImAdapterImPopBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNickName;

  private ImAdapterImPopBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView tvMsg,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAdapterImPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAdapterImPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the parent only supplies layout
    // parameters; it is added only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.im_adapter_im_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAdapterImPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a failed lookup leaves the block with id naming the absent
    // child; if tvMsg is found but tvNickName is not, the message names tvNickName.
    missingId: {
      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The root view itself must be a ShapeLinearLayout, or this cast throws ClassCastException.
      return new ImAdapterImPopBinding((ShapeLinearLayout) rootView, tvMsg, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
