/*
 * Drives multi-box code entry. One EditText receives typing, and each change copies its text into
 * showCode and spreads it out one character per TextView box. When the text length equals the
 * number of boxes, the view is told the code is complete, along with the phone-code flag set by
 * setCodeType.
 */
package com.plugin.game.persenters;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.plugin.game.interfaces.ICodeInput;

import java.lang.ref.WeakReference;

public class ICodePresenterImpl implements ICodeInput.ICodePresenter {

    private TextView[] codeViews;

    private String showCode = "";

    private boolean isPhoneCode = false;

    private final WeakReference<ICodeInput.ICodeView> iCodeView;

    public ICodePresenterImpl(ICodeInput.ICodeView view) {
        iCodeView = new WeakReference<>(view);
    }

    @Override
    public void setCodeView(EditText codeView, TextView[] codeViews) {
        setFocus(codeView);
        this.codeViews = codeViews;
        codeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input resets showCode so that every box clears.
                if (TextUtils.isEmpty(s)) {
                    showCode = "";
                } else {
                    showCode = s.toString();
                }
                upDataShowCode();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setCodeType(int type) {
        // Only type 1 marks a phone code; any other value clears the flag.
        isPhoneCode = type == 1;
        if (iCodeView.get() != null) {
            iCodeView.get().onCodeType(isPhoneCode);
        }
    }

    @Override
    public void joinRoom(String roomNumber) {
        if (iCodeView.get() != null) {
            iCodeView.get().onJoinRoom(true, roomNumber);
        }
    }

    private void setFocus(EditText v) {
        // 设置可获得焦点
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        // 请求获得焦点
        v.requestFocus();
    }


    public void upDataShowCode() {
        for (int i = 0; i < codeViews.length; i++) {
            codeViews[i].setText(getNumberIndex(i));
        }
        // Completion fires only on an exact length match. For example, with 6 boxes, the sixth
        // character reports the code, and any other length reports nothing.
        if (showCode.length() == codeViews.length) {
            if (iCodeView.get() != null) {
                iCodeView.get().onCodeFinish(isPhoneCode, showCode);
            }
        }
    }


    /**
     * Returns the character for a box, or empty text for boxes past what was typed. For example,
     * "12" gives "1", "2", then empty.
     */
    private String getNumberIndex(int index) {
        if (index < showCode.length()) {
            return showCode.substring(index, index + 1);
        } else {
            return "";
        }
    }
}
