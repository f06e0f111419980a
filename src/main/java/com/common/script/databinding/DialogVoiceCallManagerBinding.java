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
 * Binding for dialog_voice_call_manager. It holds the root LinearLayout and the permission message
 * and the cancel and settings buttons, all required.
 */
public final class DialogVoiceCallManagerBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView tvCancel;

@NonNull
public final TextView tvPermissionContent;

@NonNull
public final TextView tvSetting;

private DialogVoiceCallManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
    @NonNull TextView tvPermissionContent, @NonNull TextView tvSetting) {
  this.rootView = rootView;
  this.tvCancel = tvCancel;
  this.tvPermissionContent = tvPermissionContent;
  this.tvSetting = tvSetting;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogVoiceCallManagerBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogVoiceCallManagerBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflated unattached. When attachToParent is true, parent must not be null because it is added
  // here.
  View root = inflater.inflate(R.layout.dialog_voice_call_manager, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogVoiceCallManagerBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  // id is updated before every lookup, so a break leaves it on the first view the layout lacks.
  missingId: {
    id = R.id.tv_cancel;
    TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
    if (tvCancel == null) {
      break missingId;
    }

    id = R.id.tv_permission_content;
    TextView tvPermissionContent = ViewBindings.findChildViewById(rootView, id);
    if (tvPermissionContent == null) {
      break missingId;
    }

    id = R.id.tv_setting;
    TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
    if (tvSetting == null) {
      break missingId;
    }

    // The root must be a LinearLayout, otherwise this cast throws.
    return new DialogVoiceCallManagerBinding((LinearLayout) rootView, tvCancel, tvPermissionContent,
        tvSetting);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
