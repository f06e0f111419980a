package com.common.script.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dornelia.im.base.R;

/**
 * Base of the plain dialogs. Subclasses call {@link #windowSetting()} in onCreate before
 * setContentView, and may widen the dialog with {@link #resetLayoutParams(View)} afterwards.
 */
public abstract class DialogBase extends Dialog {

    /**
     * Share of the screen width a view gets in {@link #resetLayoutParams(View)}.
     */
    private static final float WIDTH_RATIO = 0.75f;

    public DialogBase(@NonNull Context context) {
        // No title, transparent window background, dimmed behind.
        super(context, R.style.CustomDialog);
    }

    /**
     * Transparent window background (the layout draws its own), centred, sized to its content.
     */
    protected void windowSetting() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Gives the view a fixed width of {@link #WIDTH_RATIO} of the screen width. The window wraps its
     * content, so this sets the width of the whole dialog. Call it after setContentView.
     */
    protected void resetLayoutParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * WIDTH_RATIO);
        view.setLayoutParams(params);
    }
}
