/*
 * Drives a six-box code-entry layout over a binding it is given; it is not an Android Fragment.
 * iniData creates the code presenter for the given view, passes it the input field and six
 * TextViews, and registers this object as the field's TextWatcher. iniData must run before
 * getCodePresenter, focusEdit or any typing, or codePresenter is null. After each edit, the finish
 * icon shows a done or a waiting image depending on whether exactly six characters are present.
 */
package com.dornelia.login.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;

import com.common.script.utils.ViewUtils;
import com.dornelia.login.R;
import com.dornelia.login.databinding.FragmentLoginInputBinding;
import com.dornelia.login.interfaces.ICodeInput;
import com.dornelia.login.presenters.ICodePresenterImpl;

public class CodeInputFragment implements TextWatcher {

    protected ICodeInput.ICodePresenter codePresenter;
    /**
     * Code-type values handed to the presenter through setCodeType.
     */
    public static final int CODE_JOIN_ROOM = 0;
    public static final int CODE_PHONE = 1;
    private final FragmentLoginInputBinding viewBinding;
    private final ICodeInput.ICodeView iCodeView;
    public CodeInputFragment(FragmentLoginInputBinding binding, ICodeInput.ICodeView iCodeView){
        this.viewBinding = binding;
        this.iCodeView = iCodeView;
    }

    public void iniData() {
        codePresenter = new ICodePresenterImpl(this.iCodeView);
        codePresenter.setCodeView(viewBinding.etInputCode,new TextView[]{viewBinding.tvCode1,viewBinding.tvCode2,
                viewBinding.tvCode3,viewBinding.tvCode4,viewBinding.tvCode5,viewBinding.tvCode6});
        viewBinding.etInputCode.addTextChangedListener(this);
    }

    public ICodeInput.ICodePresenter getCodePresenter(){
        return this.codePresenter;
    }

    protected void focusEdit(){
        viewBinding.etInputCode.setFocusable(true);
        viewBinding.etInputCode.setFocusableInTouchMode(true);
        viewBinding.etInputCode.requestFocus();
        // The soft keyboard is shown 500 ms after focus is requested, not at once; posting on the
        // field itself runs showTextInput on the UI thread.
        viewBinding.etInputCode.postDelayed(this::showTextInput,500);
    }

    protected void showTextInput() {
        ViewUtils.showSoftInput(viewBinding.etInputCode.getContext(),viewBinding.etInputCode);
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
        // Only an exact length of six shows the done image; for example, "12345" keeps the waiting
        // image, and so would a seventh character if the field accepted one.
        if(s.length() == 6){
            viewBinding.ivPhoneFinish.setImageResource(R.drawable.ic_phone_code_finish);
        }else {
            viewBinding.ivPhoneFinish.setImageResource(R.drawable.ic_phone_code_wait);
        }
    }
}
