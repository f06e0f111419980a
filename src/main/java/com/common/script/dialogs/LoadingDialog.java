/*
 * A loading dialog that can't be cancelled, with an optional prompt line and a Lottie animation
 * that runs only while shown: show starts it and dismiss stops it. The prompt may be set before or
 * after display. setPromptMsg writes to the views only once onCreate has inflated them, and show
 * applies it again.
 */
package com.common.script.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.common.script.databinding.DialogLoadingBinding;

public class LoadingDialog extends DialogBase {

  private DialogLoadingBinding loadingBinding;

  public LoadingDialog(@NonNull Context context) {
    super(context);
  }

  private String prompt;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    windowSetting();
    loadingBinding = DialogLoadingBinding.inflate(getLayoutInflater());
    setContentView(loadingBinding.getRoot());
    resetLayoutParams(loadingBinding.title);
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  public void setPrompt(String prompt) {
    this.prompt = prompt;
    setPromptMsg();
  }

  @Override
  public void show() {
    super.show();
    setPromptMsg();
    loadingBinding.lottieLoading.playAnimation();
  }

  /**
   * The null check covers dismiss being called on a dialog whose onCreate never ran.
   */
  @Override
  public void dismiss() {
    super.dismiss();
    if (loadingBinding != null) {
      loadingBinding.lottieLoading.cancelAnimation();
    }
  }

  /**
   * A null or empty prompt hides the prompt view with GONE so it takes no layout space. Any other
   * prompt makes the view visible and sets its text.
   */
  private void setPromptMsg() {
    if (loadingBinding != null) {
      if (TextUtils.isEmpty(prompt)) {
        loadingBinding.prompt.setVisibility(View.GONE);
      } else {
        loadingBinding.prompt.setVisibility(View.VISIBLE);
        loadingBinding.prompt.setText(prompt);
      }
    }
  }
}
