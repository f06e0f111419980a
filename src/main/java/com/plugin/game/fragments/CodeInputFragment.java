/*
 * Wires a text field and six code boxes to a code presenter, and swaps a status icon once exactly
 * six characters are entered. It is a helper over a binding owned by a host, not an Android
 * fragment: the host builds it, calls iniData to create the presenter and attach this text
 * watcher, and later calls focusEdit to raise the keyboard.
 */
package com.plugin.game.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;

import com.common.script.utils.ViewUtils;
import com.plugin.game.R;
import com.plugin.game.databinding.FragmentCodeInputBinding;
import com.plugin.game.interfaces.ICodeInput;
import com.plugin.game.persenters.ICodePresenterImpl;

public class CodeInputFragment implements TextWatcher {

    /**
     * Code type values for the presenter's setCodeType; the join-room host passes CODE_JOIN_ROOM.
     */
    public static final int CODE_JOIN_ROOM = 0;
    public static final int CODE_PHONE = 1;

    private final FragmentCodeInputBinding viewBinding;
    protected ICodeInput.ICodePresenter codePresenter;
    private final ICodeInput.ICodeView iCodeView;

    public CodeInputFragment(FragmentCodeInputBinding viewBinding, ICodeInput.ICodeView iCodeView) {
        this.viewBinding = viewBinding;
        this.iCodeView = iCodeView;
    }

    public void iniData() {
        // getCodePresenter returns null until this line has run.
        codePresenter = new ICodePresenterImpl(iCodeView);
        // The boxes are passed in order, so tvCode1 is the first box and tvCode6 the last.
        codePresenter.setCodeView(viewBinding.etInputCode, new TextView[]{viewBinding.tvCode1, viewBinding.tvCode2, viewBinding.tvCode3, viewBinding.tvCode4, viewBinding.tvCode5, viewBinding.tvCode6});
        viewBinding.etInputCode.addTextChangedListener(this);
    }

    public ICodeInput.ICodePresenter getCodePresenter() {
        return codePresenter;
    }

    protected void focusEdit() {
        viewBinding.etInputCode.setFocusable(true);
        viewBinding.etInputCode.setFocusableInTouchMode(true);
        viewBinding.etInputCode.requestFocus();
        // The keyboard is requested 500 ms after the focus request rather than at once.
        viewBinding.etInputCode.postDelayed(this::showTextInput, 500);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.i("1231", "afterTextChanged: ");
        // Only a length of exactly six shows the finished icon; five or seven characters both show
        // the waiting icon.
        if (s.length() == 6) {
            viewBinding.ivPhoneFinish.setImageResource(R.drawable.ic_phone_code_finish);
        } else {
            viewBinding.ivPhoneFinish.setImageResource(R.drawable.ic_phone_code_wait);
        }
    }

    /**
     * 显示输入框
     */
    protected void showTextInput() {
        ViewUtils.showSoftInput(viewBinding.etInputCode.getContext(), viewBinding.etInputCode);
    }
}
