/*
 * Shows a tapped image through one shared static dialog. setImageDialog creates the dialog only
 * when none is held, sets the URL and shows it. show loads that URL into the image view after
 * super.show has created the views. Tapping the image cancels the dialog, and the dismiss listener
 * calls clear. clear drops the reference, so the next call builds a new dialog with the caller's
 * context.
 */
package com.common.script.dialogs;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.common.script.databinding.DialogLoadBigImgBinding;
import com.common.script.utils.ImageLoad;

/**
 * 点击预览图片dialog
 */
public class LoadPreviewImgDialog extends DialogBase {
  /**
   * 加载图片的 dialog
   */
  private static volatile LoadPreviewImgDialog imageDialog = null;

  private LoadPreviewImgDialog(@NonNull Context context) {
    super(context);
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  private String url;

  private DialogLoadBigImgBinding dialogBinding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    windowSetting();
    dialogBinding = DialogLoadBigImgBinding.inflate(getLayoutInflater());
    setContentView(dialogBinding.getRoot());
    setCanceledOnTouchOutside(false);
    dialogBinding.pivLoad.setOnClickListener(view -> cancel());
  }

  @Override
  public void show() {
    super.show();
    ImageLoad.loadImage(dialogBinding.pivLoad,url);
  }

  public static void setImageDialog(Context context, String url) {
    if (imageDialog == null) {
      imageDialog = new LoadPreviewImgDialog(context);
    }
    imageDialog.setOnDismissListener(dialogInterface -> clear());
    imageDialog.setUrl(url);
    imageDialog.show();
  }

  /**
   * Cancels a dialog that is showing before nulling the reference, so callers can close the
   * preview from outside. Does nothing when no dialog is held.
   */
  public static void clear() {
    if (imageDialog == null) {
      return;
    }
    if (imageDialog != null && imageDialog.isShowing()) {
      imageDialog.cancel();
    }
    imageDialog = null;
  }
}
