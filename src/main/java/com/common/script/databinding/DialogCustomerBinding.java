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
 * Binding for dialog_customer. It holds the root LinearLayout and the message text and the left and
 * right buttons, all required.
 */
public final class DialogCustomerBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView dialogBtnLeft;

@NonNull
public final TextView dialogBtnRight;

@NonNull
public final TextView dialogTitle;

private DialogCustomerBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogBtnLeft,
    @NonNull TextView dialogBtnRight, @NonNull TextView dialogTitle) {
  this.rootView = rootView;
  this.dialogBtnLeft = dialogBtnLeft;
  this.dialogBtnRight = dialogBtnRight;
  this.dialogTitle = dialogTitle;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflated unattached. When attachToParent is true, parent must not be null because it is added
  // here.
  View root = inflater.inflate(R.layout.dialog_customer, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogCustomerBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  // id is updated before every lookup, so a break leaves it on the first view the layout lacks.
  missingId: {
    id = R.id.dialog_btn_left;
    TextView dialogBtnLeft = ViewBindings.findChildViewById(rootView, id);
    if (dialogBtnLeft == null) {
      break missingId;
    }

    id = R.id.dialog_btn_right;
    TextView dialogBtnRight = ViewBindings.findChildViewById(rootView, id);
    if (dialogBtnRight == null) {
      break missingId;
    }

    id = R.id.dialog_title;
    TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
    if (dialogTitle == null) {
      break missingId;
    }

    // The root must be a LinearLayout, otherwise this cast throws.
    return new DialogCustomerBinding((LinearLayout) rootView, dialogBtnLeft, dialogBtnRight,
        dialogTitle);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
