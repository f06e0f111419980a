/*
 * Mirrors the text of one input field across a row of TextViews, one character per box, and tells
 * the view when every box is filled. setCodeView must run before any text is typed, since
 * upDataShowCode reads codeViews. setCodeType decides whether the finished code is reported as a
 * phone code.
 */
package com.dornelia.login.presenters;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.dornelia.login.interfaces.ICodeInput;

import java.lang.ref.WeakReference;

public class ICodePresenterImpl implements ICodeInput.ICodePresenter{

    private TextView[] codeViews;
    private String showCode = "";
    private boolean isPhoneCode = false;
    private final WeakReference<ICodeInput.ICodeView> iCodeView;

    public ICodePresenterImpl(ICodeInput.ICodeView coreView) {
        this.iCodeView = new WeakReference<>(coreView);
    }

    @Override
    public void setCodeView(EditText editText, TextView[] codeViews) {
        setFocus(editText);
        this.codeViews = codeViews;
        // Each change replaces showCode with the whole current text, so deletions shrink it as
        // well as typing growing it.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)){
                    showCode = "";
                }else {
                    showCode = s.toString();
                }
                upDataShowCode();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setCodeType(int codeType) {
        // Only type 1 counts as a phone code; every other value is treated as not a phone code.
        isPhoneCode = codeType == 1;
        if (iCodeView.get() != null){
            iCodeView.get().onCodeType(isPhoneCode);
        }
    }

    @Override
    public void joinRoom(String roomNumber) {
        if (iCodeView.get() != null){
            iCodeView.get().onJoinRoom(true, roomNumber);
        }
    }

    private void setFocus(EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * With 4 boxes and text "12", the boxes show "1", "2", "", "" and no callback fires; at "1234"
     * all boxes fill and onCodeFinish fires. Text longer than the box count shows only the first
     * characters and never fires the callback, because the lengths no longer match.
     */
    public void upDataShowCode(){
        for (int i = 0; i < codeViews.length; i++) {
            codeViews[i].setText(getNumberIndex(i));
        }
        if (showCode.length() == codeViews.length && iCodeView.get() != null){
            iCodeView.get().onCodeFinish(isPhoneCode, showCode);
        }
    }


    /**
     * Characters past the end of the code give an empty string, which blanks boxes left over after
     * a deletion.
     */
    private String getNumberIndex(int index){
        if (index < showCode.length()){
            return showCode.substring(index, index + 1);
        }
        return "";
    }
}
