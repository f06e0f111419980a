/*
 * A dialog that shows permission text. Its settings button dismisses the dialog and then calls
 * ApplicationUtil.openSettingInfo with the Activity given to the constructor; its cancel button
 * cancels. setPermission only stores the text, and show applies it after super.show has created
 * the views. An empty value keeps the layout's default text.
 */
package com.common.script.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.script.databinding.DialogVoiceCallManagerBinding;
import com.common.script.utils.ApplicationUtil;

public class VoiceCallPermissionDialog extends DialogBase {

  private DialogVoiceCallManagerBinding managerBinding;

  public VoiceCallPermissionDialog(@NonNull Activity activity) {
    super(activity);
    this.activity = activity;
  }

  private final Activity activity;

  private String permission;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    windowSetting();
    managerBinding = DialogVoiceCallManagerBinding.inflate(getLayoutInflater());
    setContentView(managerBinding.getRoot());
    // Outside touches cancel the dialog, the same as the cancel button.
    setCanceledOnTouchOutside(true);
    managerBinding.tvSetting.setOnClickListener(view -> {
      dismiss();
      ApplicationUtil.openSettingInfo(activity);
    });
    managerBinding.tvCancel.setOnClickListener(view -> cancel());
  }

  public void setPermission(String permission) {
    this.permission = permission;
  }

  @Override
  public void show() {
    super.show();
    if(!TextUtils.isEmpty(permission)){
      managerBinding.tvPermissionContent.setText(permission);
    }
  }
}
