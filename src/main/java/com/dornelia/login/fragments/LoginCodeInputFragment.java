/*
 * Runs the phone verification-code screen on top of CodeInputFragment, which shares this
 * fragment's binding and reports back through the ICodeView callbacks. iniData sets the code type
 * to CODE_PHONE. The onCodeType callback sets the title texts and the click handlers, reads the
 * phone number and prefix from the arguments, creates the login presenter and requests the first
 * code. A six-character code is sent with toLogin, and a successful login finishes the hosting
 * activity with RESULT_OK.
 */
package com.dornelia.login.fragments;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.common.script.bases.BaseFragment;
import com.common.script.utils.ResUtil;
import com.dornelia.login.R;
import com.dornelia.login.databinding.FragmentLoginInputBinding;
import com.dornelia.login.interfaces.ICodeInput;
import com.dornelia.login.interfaces.ISeaLoginRegister;
import com.dornelia.login.presenters.LoginRegisterPImpl;

public class LoginCodeInputFragment extends BaseFragment<FragmentLoginInputBinding> implements ISeaLoginRegister.ISLRView, ICodeInput.ICodeView {

    private CodeInputFragment inputFragment;

    /**
     * Argument keys that onCodeType reads to fill phoneNumber and phonePrefix.
     */
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String PHONE_PREFIX = "prefix";
    private ISeaLoginRegister.ISLRPresenter islrPresenter;
    private String phoneNumber;
    private String phonePrefix;

    @Override
    public void iniData() {
        inputFragment = new CodeInputFragment(viewBinding,this);
        inputFragment.iniData();
        inputFragment.getCodePresenter().setCodeType(CodeInputFragment.CODE_PHONE);

        viewBinding.ivCancelBack.setOnClickListener(v -> getActivity().finish());


    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-focuses the input and shows the keyboard; inputFragment comes from
        // iniData, which has to have run before this.
        inputFragment.focusEdit();
    }

    /**
     * islrPresenter is created only in onCodeType when arguments exist, so until then a resend tap
     * does nothing.
     */
    private void onReGetPhoneCode(View view) {
        if(islrPresenter != null)
            islrPresenter.getMobileCode(phonePrefix,phoneNumber);

    }

    private void onCheckInputCode(View view) {
        // Both guards silently ignore incomplete input; for example, "12345" is dropped here, and
        // nothing is sent until the length is exactly 6.
        if(TextUtils.isEmpty(viewBinding.etInputCode.getText())) return;
        if(viewBinding.etInputCode.getText().toString().length() != 6 ) return;
        if(islrPresenter != null){
            // Login passes the number without phonePrefix, whereas code requests pass both.
            islrPresenter.toLogin(phoneNumber,viewBinding.etInputCode.getText().toString());
        }
    }

    @Override
    public void onCodeFinish(boolean isRegister, String message) {

    }

    @Override
    public void onJoinRoom(boolean join, String message) {

    }

    @Override
    public void onMobileCode(boolean isSend, String message) {
        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoginResult(boolean isSuccess, String message) {
        // The result can arrive after the fragment has left its activity; it is dropped in that
        // case.
        if(getActivity() == null) return;
        if(isSuccess){
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }else {
            Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCodeTiming(long countTime) {
        // A non-negative count shows the remaining time dimmed (for example, 30 is formatted into
        // code_phone_time). A negative count restores the "retrieve" text at full opacity so it
        // reads as tappable again.
        if(countTime >= 0){
            viewBinding.tvCodeTime.setText(ResUtil.getString(R.string.code_phone_time,countTime));
            viewBinding.tvCodeTime.setAlpha(0.5f);
        }else {
            viewBinding.tvCodeTime.setText(ResUtil.getString(R.string.code_phone_retrieve));
            viewBinding.tvCodeTime.setAlpha(1.0f);
        }
    }

    @Override
    public void onCodeType(boolean isPhone) {
        // isPhone is not consulted, so the phone texts and handlers are always applied.
        viewBinding.tvInputTitle.setText(getResources().getString(R.string.code_phone_title));
        viewBinding.tvInputSummary.setText(getResources().getString(R.string.code_phone_summary));
        viewBinding.ivPhoneFinish.setOnClickListener(this::onCheckInputCode);
        viewBinding.tvCodeTime.setOnClickListener(this::onReGetPhoneCode);
        if(getArguments() != null){
            phoneNumber = getArguments().getString(PHONE_NUMBER);
            phonePrefix = getArguments().getString(PHONE_PREFIX);
            // The existing presenter is reused, so repeated onCodeType calls do not create a
            // second one.
            if(islrPresenter == null) islrPresenter = new LoginRegisterPImpl(this);
            islrPresenter.getMobileCode(phonePrefix,phoneNumber);
        }

    }
}
