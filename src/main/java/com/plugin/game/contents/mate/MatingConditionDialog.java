/*
 * Dialog with three choice buttons. Each one dismisses the dialog first and then passes "M", "F"
 * or "U" to the Kotlin callback given to the constructor. Cancel and the outer area close the
 * dialog without calling back.
 */
package com.plugin.game.contents.mate;

import android.content.Context;
import android.os.Bundle;

import com.common.script.dialogs.DialogBase;
import com.plugin.game.databinding.ScriptDialogOpenMatingBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MatingConditionDialog extends DialogBase {
  private final Function1<String, Unit> onOkClickListener;
  private ScriptDialogOpenMatingBinding openMatingBinding;

  public MatingConditionDialog(Context context, Function1<String, Unit> onOkClickListener) {
    super(context);
    this.onOkClickListener = onOkClickListener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    windowSetting();
    openMatingBinding = ScriptDialogOpenMatingBinding.inflate(getLayoutInflater());
    setContentView(openMatingBinding.getRoot());
    openMatingBinding.tvCancel.setOnClickListener(v -> dismiss());
    openMatingBinding.tvMan.setOnClickListener(v -> {
      dismiss();
      onOkClickListener.invoke("M");
    });
    openMatingBinding.tvWm.setOnClickListener((v) -> {
      dismiss();
      onOkClickListener.invoke("F");
    });
    openMatingBinding.tvAll.setOnClickListener((v) -> {
      dismiss();
      onOkClickListener.invoke("U");
    });
    // The outer area calls cancel() rather than dismiss(). The empty body listener makes the body
    // clickable, so taps on the body stop there.
    openMatingBinding.out.setOnClickListener(v -> cancel());
    openMatingBinding.body.setOnClickListener(v -> {
    });
  }
}
