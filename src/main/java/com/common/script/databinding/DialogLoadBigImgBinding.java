package com.common.script.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.R;
import com.common.script.views.PinchImageView;

/**
 * Binding for dialog_load_big_img. It holds the root FrameLayout and the zoomable preview image,
 * all required.
 */
public final class DialogLoadBigImgBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final PinchImageView pivLoad;

private DialogLoadBigImgBinding(@NonNull FrameLayout rootView, @NonNull PinchImageView pivLoad) {
  this.rootView = rootView;
  this.pivLoad = pivLoad;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogLoadBigImgBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogLoadBigImgBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflated unattached. When attachToParent is true, parent must not be null because it is added
  // here.
  View root = inflater.inflate(R.layout.dialog_load_big_img, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogLoadBigImgBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  // id is updated before every lookup, so a break leaves it on the first view the layout lacks.
  missingId: {
    id = R.id.piv_load;
    PinchImageView pivLoad = ViewBindings.findChildViewById(rootView, id);
    if (pivLoad == null) {
      break missingId;
    }

    // The root must be a FrameLayout, otherwise this cast throws.
    return new DialogLoadBigImgBinding((FrameLayout) rootView, pivLoad);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
