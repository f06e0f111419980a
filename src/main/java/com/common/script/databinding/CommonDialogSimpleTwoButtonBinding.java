package com.common.script.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.R;

/**
 * Binding for common_dialog_simple_two_button. It holds the root LinearLayout and the title,
 * content and the cancel and confirm buttons, all required.
 */
public final class CommonDialogSimpleTwoButtonBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView tvCancel;

@NonNull
public final TextView tvConfirm;

@NonNull
public final TextView tvContent;

@NonNull
public final TextView tvTitle;

private CommonDialogSimpleTwoButtonBinding(@NonNull LinearLayout rootView,
    @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
    @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.tvCancel = tvCancel;
  this.tvConfirm = tvConfirm;
  this.tvContent = tvContent;
  this.tvTitle = tvTitle;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static CommonDialogSimpleTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static CommonDialogSimpleTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflated unattached. When attachToParent is true, parent must not be null because it is added
  // here.
  View root = inflater.inflate(R.layout.common_dialog_simple_two_button, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static CommonDialogSimpleTwoButtonBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  // id is updated before every lookup, so a break leaves it on the first view the layout lacks.
  missingId: {
    id = R.id.tvCancel;
    TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
    if (tvCancel == null) {
      break missingId;
    }

    id = R.id.tvConfirm;
    TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
    if (tvConfirm == null) {
      break missingId;
    }

    id = R.id.tvContent;
    TextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      break missingId;
    }

    id = R.id.tvTitle;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      break missingId;
    }

    // The root must be a LinearLayout, otherwise this cast throws.
    return new CommonDialogSimpleTwoButtonBinding((LinearLayout) rootView, tvCancel, tvConfirm,
        tvContent, tvTitle);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
