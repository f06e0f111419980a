/*
 * Lets the user change a nickname. onCreate fills the title, a hint and the current name from the
 * launching Intent, and the submit button sends the typed name to the server through
 * MyRequest.updateUserInfo. The search key on the input only hides the keyboard and sends nothing.
 * On success the screen shows a toast and closes; on failure it shows the server message and stays
 * open.
 */
package com.dornelia.mine.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.base.ext.view.EdittextExtKt;
import com.dornelia.base.ext.view.ViewExtKt;
import com.dornelia.interact.mine.bean.UserInfoBean;
import com.dornelia.mine.databinding.ActivityEditUserNameBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

public class EditUserNameActivity  extends DefFullBackgroundKtActivity<ActivityEditUserNameBinding> {

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getVb().title.autoTitle.setText("昵称");
        getVb().title.icBack.setOnClickListener(v->{finish();});

        Intent intent = getIntent();
        // The 'time' extra arrives as a string and must parse as an integer: if it is missing or
        // not numeric, parseInt throws and onCreate fails.
        int time = Integer.parseInt(intent.getStringExtra("time"));

        // The hint shows 4 minus the parsed value, so a 'time' of 1 displays 3 and a 'time' of 5
        // displays -1.
        getVb().tvHintItem1.setText(String.valueOf( 4-time ));

        if(!TextUtils.isEmpty(intent.getStringExtra("nickName"))){
            getVb().etInputUsername.setText(intent.getStringExtra("nickName"));
        }

        // setOnFastClickListener takes a Kotlin function, so the Java lambda returns null in place
        // of Unit.
        ViewExtKt.setOnFastClickListener(getVb().btnSubmit,v->{btnSubmit();return null;});

        EdittextExtKt.setOnSearchClickListener(getVb().etInputUsername,()->{
            hideKeyboard(this);
            return null;
        });

    }

    /** 隐藏软键盘 **/
    public static void hideKeyboard(Activity activity) {
        // 拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 当前有获取焦点的view时才隐藏
        View view = activity.getCurrentFocus();

        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @Override
    protected void bindData() {



    }


    private void btnSubmit(){
        // String.valueOf turns the Editable into text; TextUtils.isEmpty checks only length, so a
        // name made only of spaces passes the check below.
        String nickName = String.valueOf(getVb().etInputUsername.getText());

        if(TextUtils.isEmpty(nickName)){
            Toast.makeText(getApplicationContext(), "昵称不能为空", Toast.LENGTH_SHORT).show();
            return ;
        }

        // The request bean is new and carries only the nickname, not the rest of the current
        // profile.
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setNickName(nickName);

        MyRequest.updateUserInfo(userInfoBean, new DataCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                // The server's message is shown as is, and the screen stays open so the user can
                // edit and resubmit.
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });

    }


}
