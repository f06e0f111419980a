/*
 * A two-button dialog on DialogBase with message text, a left cancel button and a right confirm
 * button. Text setters store their value and write it to the views once onCreate has inflated the
 * binding. show calls super.show, which creates the views on first display, then re-applies the
 * stored text, so values set before show still appear. Either button dismisses the dialog first
 * and then runs its listener if one was set.
 */
package com.common.script.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.common.script.databinding.DialogCustomerBinding;

public class CustomDialog extends DialogBase {

  private DialogCustomerBinding dialogBinding;

  public CustomDialog(@NonNull Context context) {
    super(context);
  }

  private String content;
  private String confirmString;
  private String cancelString;
  private View.OnClickListener confirmListener;
  private View.OnClickListener cancelListener;

  /**
   * Label callers can store and read back; it starts as an empty string rather than null.
   */
  private String tag = "";

  /**
   * Back press and outside touches are both disabled, so the dialog closes only through its
   * buttons or a direct dismiss call.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    windowSetting();
    dialogBinding = DialogCustomerBinding.inflate(getLayoutInflater());
    setContentView(dialogBinding.getRoot());
    setCanceledOnTouchOutside(false);
    setCancelable(false);
    dialogBinding.dialogBtnLeft.setOnClickListener(this::onCancel);
    dialogBinding.dialogBtnRight.setOnClickListener(this::onSure);
  }

  protected void onCancel(View view) {
    dismiss();
    if (cancelListener != null) {
      cancelListener.onClick(view);
    }
  }

  protected void onSure(View view) {
    dismiss();
    if (confirmListener != null) {
      confirmListener.onClick(view);
    }
  }

  /**
   * A null or empty string leaves the button's layout text unchanged rather than clearing it.
   * setCancelString and setContent follow the same rule.
   */
  public void setConfirmString(String confirmString) {
    this.confirmString = confirmString;
    if (dialogBinding != null) {
      if (!TextUtils.isEmpty(confirmString)) {
        dialogBinding.dialogBtnRight.setText(confirmString);
      }
    }
  }

  @Override
  public void show() {
    super.show();
    setContent(content);
    setCancelString(cancelString);
    setConfirmString(confirmString);
  }

  public void setCancelString(String cancelString) {
    this.cancelString = cancelString;
    if (dialogBinding != null) {
      if (!TextUtils.isEmpty(cancelString)) {
        dialogBinding.dialogBtnLeft.setText(cancelString);
      }
    }
  }


  public void setCancelListener(View.OnClickListener cancelListener) {
    this.cancelListener = cancelListener;
  }

  public void setConfirmListener(View.OnClickListener confirmListener) {
    this.confirmListener = confirmListener;
  }

  public String getTag() {
    return tag;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public void setContent(String content) {
    this.content = content;
    if (dialogBinding != null) {
      if (!TextUtils.isEmpty(content)) {
        dialogBinding.dialogTitle.setText(content);
      }
    }
  }
}
