/*
 * Single-button notice that cannot be closed by an outside touch or by Back. Its text, title,
 * button label and button colour are stored by the setters and applied in show(), so they may be
 * set before the dialog is created. The button dismisses the dialog and then runs the optional
 * cancelListener.
 */
package com.plugin.game.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.common.script.dialogs.DialogBase;
import com.plugin.game.databinding.DialogRoomDestroyBinding;

public class MasterDestroyDialog extends DialogBase {

    public MasterDestroyDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * content is written to the dialogTitle view and title to the hint view.
     */
    private String content, title, clickString, clickColor;
    private DialogRoomDestroyBinding dialogBinding;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setClickString(String clickString) {
        this.clickString = clickString;
    }

    public void setClickColor(String clickColor) {
        this.clickColor = clickColor;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    private View.OnClickListener cancelListener;

    public void setContent(String content) {
        this.content = content;
        // Before onCreate only the value is stored. After it, the view is updated at once. An
        // empty value keeps the layout's text.
        if (dialogBinding != null && !TextUtils.isEmpty(content)) dialogBinding.dialogTitle.setText(content);
    }

    /**
     * 解散房间的时候，要使用这里显示
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        windowSetting();
        dialogBinding = DialogRoomDestroyBinding.inflate(getLayoutInflater());
        setContentView(dialogBinding.getRoot());
        resetLayoutParams(dialogBinding.hint);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        dialogBinding.dialogCancel.setOnClickListener(this::onSure);
    }

    protected void onSure(View view) {
        dismiss();
        if (cancelListener != null) cancelListener.onClick(view);
    }

    @Override
    public void show() {
        super.show();
        // super.show() has created the binding by now, so content stored before creation reaches
        // its view here.
        setContent(content);
        if (!TextUtils.isEmpty(title)) dialogBinding.hint.setText(title);
        if (!TextUtils.isEmpty(clickString)) dialogBinding.dialogCancel.setText(clickString);
        // The colour is applied only when it starts with "#", for example "#FF5722". Other values
        // keep the layout's colour.
        if (!TextUtils.isEmpty(clickColor) && clickColor.startsWith("#")) {
            dialogBinding.dialogCancel.setTextColor(Color.parseColor(clickColor)); //字体颜色
        }
    }
}
