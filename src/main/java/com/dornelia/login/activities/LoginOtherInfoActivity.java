/*
 * Last profile step. It takes the head image and gender chosen earlier from intent extras and
 * loads the cached ai ids from SPUtil under gender-suffixed keys. It collects a nickname and
 * birthday and sends them through EditUserPresenter. When the presenter calls setEditInfo with a
 * user, the chosen image and the other ids go to LoginRequest.choiceImage. On success the cached
 * keys are cleared and tag selection opens.
 */
package com.dornelia.login.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.common.script.utils.DataConversion;
import com.common.script.utils.ImageLoad;
import com.common.script.utils.SPUtil;
import com.common.script.utils.TimePickerCustom;
import com.dornelia.base.ext.view.EdittextExtKt;
import com.dornelia.base.ext.view.ViewExtKt;
import com.dornelia.interact.mine.IMineInteract;
import com.dornelia.login.bean.ChoiceImageReq;
import com.dornelia.login.bean.UserInfo;
import com.dornelia.login.databinding.ActivityLoginOtherInfoBinding;
import com.dornelia.login.interfaces.IEditUser;
import com.dornelia.login.net.LoginRequest;
import com.dornelia.login.presenters.EditUserPresenter;
import com.service.access.interfaces.DataCallBack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LoginOtherInfoActivity
        extends DefFullBackgroundKtActivity<ActivityLoginOtherInfoBinding>
        implements IEditUser.IView {
    /**
     * From the "gender" extra; also used as the suffix of the SPUtil keys "aiId", "aiIdsList" and
     * "imglist", so "F" reads "aiIdF" and "aiIdsListF".
     */
    private String gender;
    /**
     * Head image from the "imgSelect" extra; loaded into imgHeader and sent as headimgUrl.
     */
    private String imgSelect;
    private IEditUser.IPresenter presenter;
    //选择的aiID--提前缓存
    private String aiId;
    //其他的aiID
    private List<Integer> otherAiIds = new ArrayList<>();

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {

    }


    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //返回按钮
        getVb().title.icBack.setOnClickListener(v ->finish());

        //选择生日按钮
        getVb().editBirthDay.setOnClickListener(this::loadingBirth);
        // The listener is a Kotlin lambda returning Unit, so from Java it has to return null.
        ViewExtKt.setOnFastClickListener(getVb().tvNext, v -> {
            nextTag();
            return null;
        });

        // The presenter gets this activity as its view, so results of editNickName come back
        // through setEditInfo.
        presenter = new EditUserPresenter(this);

        //获取头像
        Intent intent = getIntent();
        imgSelect = intent.getStringExtra("imgSelect");
        gender = intent.getStringExtra("gender");

        //加载头像
        ImageLoad.loadImage(getVb().imgHeader, imgSelect);
        //获取选择的aiID。第一次选头像的情况下会没有
        aiId = SPUtil.getString("aiId" + gender, "");

        // A non-empty plain "aiId" entry overrides the gender-specific one; with gender "F",
        // "aiIdF" = "12" and "aiId" = "7", aiId ends up as "7".
        if (!TextUtils.isEmpty(SPUtil.getString("aiId", ""))){
            aiId = SPUtil.getString("aiId", "");
        }

        //添加非本性别的Ids
        otherAiIds = DataConversion.conListData(SPUtil.getString("aiIdsList" + gender,""),Integer.class);
        // s becomes the other gender code: "M" gives "F", and any other value, null included,
        // gives "M". For gender "F", the list from "aiIdsListF" is loaded above and "aiIdsListM"
        // is appended below.
        String s = "M";
        if ("M".equals(gender)){
            s = "F";
        }

        // The second list is appended only when its key is non-empty, so one gender with no cache
        // just leaves the list from the first key.
        if (!TextUtils.isEmpty(SPUtil.getString("aiIdsList" + s,""))) {
            List<Integer> list = DataConversion.conListData(SPUtil.getString("aiIdsList" + s,""),Integer.class);
            otherAiIds.addAll(list);
        }

        //去除自身的aiId
        otherAiIds.removeIf(id -> String.valueOf(id).equals(aiId));

        //初始化生日
        initBirthDay();
        //edit 点击监听
        EdittextExtKt.setOnSearchClickListener(getVb().editNickName, ()->{
            // The search action on the nickname field only hides the keyboard; the return value is
            // the Kotlin Unit bridge.
            hideKeyboard(this);
            return null;
        });
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity activity) {
        // If no view has focus there is no window token to use, so nothing is done.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void initBirthDay() {
        // The default birthday is 18 years before today. Calendar.MONTH counts from zero, hence
        // the +1. Month and day are not zero-padded here, so month 3 and day 7 appear as "-3-7".
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR)-18;
        int month = c.get(Calendar.MONTH)+1;
        int day = c.get(Calendar.DATE);

        getVb().editBirthDay.setText(year+"-"+month+"-"+day);
    }

    @Override
    protected void bindData() {

    }

    private void nextTag(){
        // An empty nickname stops the step with a toast and no request is sent.
        if (TextUtils.isEmpty(getVb().editNickName.getText())){
            Toast.makeText(this, "昵称不可为空", Toast.LENGTH_SHORT).show();
            return;
        }
        //修改用户信息
        UserInfo userInfo = new UserInfo();
        userInfo.setGender(gender);
        // The birthday text comes either from initBirthDay or from the picker callback in
        // loadingBirth.
        userInfo.setBirthday((String) getVb().editBirthDay.getText());
        userInfo.setNickName(String.valueOf(getVb().editNickName.getText()));
        userInfo.setHeadimgUrl(imgSelect);

        //调用接口修改用户信息
        presenter.editNickName(userInfo);
    }

    @Override
    public void setEditInfo(@Nullable UserInfo userInfo) {
        // EditUserPresenter passes null when saving failed: stay here.
        if (userInfo == null) return;
        //提交选择的形象
        ChoiceImageReq choiceImage = new ChoiceImageReq();
        // aiId is the string read from SPUtil in onCreate and is parsed to an int here.
        choiceImage.setAiId(Integer.parseInt(aiId));
        choiceImage.setOtherAiIds(otherAiIds);
        //调用接口
        LoginRequest.choiceImage(choiceImage, new DataCallBack<String>() {
            @Override
            public void onSuccess(@NonNull String data) {
                // Cached image and id keys are removed before navigating, so a later run of the
                // flow starts from empty keys.
                clearData();
                // Passes this activity and the "新用户" label to IMineInteract.openTagSelect; the
                // activity finishes right after.
                IMineInteract.Companion.openTagSelect(LoginOtherInfoActivity.this, "新用户");
                finish();
            }

            // A failed image submission leaves the user on this screen with no message.
            @Override
            public void onFailed(int code, @NonNull String message) {

            }
        });

    }

    /**
     * Removes the shared "aiId" key and the "imglist", "aiIdsList" and "aiId" keys for both the
     * "M" and "F" suffixes, whichever gender was chosen.
     */
    private void clearData(){
        //清除头像和标签的缓存数据
        SPUtil.remove(null,"aiId");

        SPUtil.remove(null,"imglistM");
        SPUtil.remove(null,"aiIdsListM");
        SPUtil.remove(null,"aiIdM");

        SPUtil.remove(null,"imglistF");
        SPUtil.remove(null,"aiIdsListF");
        SPUtil.remove(null,"aiIdF");
    }

    //加载生日
    private void loadingBirth(View view){
        //加载时间选择器
        TimePickerCustom timePickerCustom = new TimePickerCustom(this,(year,month,day) ->{
            // Logs the picked year, month and day before formatting.
            Log.i("timePickerCustom",year+"------"+month+"--------"+day);

            // Month and day are padded to two digits, so month 3 and day 7 become "year-03-07";
            // two-digit values are left as they are.
            String monthTemp = String.valueOf(month);
            String dayTemp = String.valueOf(day);
            if (monthTemp.length() == 1){
                monthTemp = "0" + monthTemp;
            }
            if (dayTemp.length() == 1){
                dayTemp = "0" + dayTemp;
            }

            getVb().editBirthDay.setText(year+"-"+monthTemp+"-"+dayTemp);
        });
        timePickerCustom.show();
    }
}
