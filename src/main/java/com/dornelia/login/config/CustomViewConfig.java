/*
 * Concrete one-tap login page setup. The constructor stores the callback, reads the package name
 * and registers an XML layout with the helper, whose view-created hook does nothing.
 * configAuthPage clears earlier view configs and adds a switch-number button that opens
 * LoginActivity and a back button that quits and finishes the activity. It then applies the full
 * page style, privacy links, offsets and screen orientation in one UMAuthUIConfig.
 */
package com.dornelia.login.config;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.common.script.utils.ApplicationUtil;
import com.nirvana.tools.core.AppUtils;
import com.dornelia.login.R;
import com.dornelia.login.activities.LoginActivity;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class CustomViewConfig extends BaseUIConfig {
    /**
     * Read once at construction and passed to setPackageName in configAuthPage.
     */
    private final String mPackageName;
    private final OnThreeLoginCallBack callBack;

    public CustomViewConfig(Activity activity, UMVerifyHelper mAuthHelper, OnThreeLoginCallBack mClickCallBack) {
        super(activity, mAuthHelper);
        this.callBack = mClickCallBack;
        // This AppUtils is the nirvana tools class, not the project's dp helper, which initBackBtn
        // calls by its full package name.
        mPackageName = AppUtils.getPackageName(activity);
        UMAuthRegisterXmlConfig.Builder mXmlBuilder = new UMAuthRegisterXmlConfig.Builder();
        UMAbstractPnsViewDelegate uiCallBack = new UMAbstractPnsViewDelegate() {

            @Override
            public void onViewCreated(View view) {

            }
        };
        // The XML layout is registered once per instance here rather than in configAuthPage, so
        // repeated page setups do not add it again; release removes it.
        mXmlBuilder.setLayout(R.layout.layout_login_video, uiCallBack);
        mAuthHelper.addAuthRegisterXmlConfig(mXmlBuilder.build());//添加自定义控件
    }

    /**
     * Each call rebuilds the switch and back views and replaces the whole UI config, so it can be
     * repeated safely after construction.
     */
    @Override
    public void configAuthPage(String orientation) {
        // Clears view configs registered earlier, so a repeated call does not stack second copies
        // of switch_msg and back_btn.
        mAuthHelper.removeAuthRegisterViewConfig();
        //换号登录按钮
        View viewSwitch = initSwitchView(472);
        // The button sits 472dp down, below the one-tap login button placed at a 407dp offset in
        // the UI config.
        UMAuthRegisterViewConfig switchConfig = new UMAuthRegisterViewConfig.Builder().setView(viewSwitch).setRootViewId(0) // 页面主体
                .setCustomInterface(context -> {
                    // Opens LoginActivity for a result with request code 1002 and then quits the
                    // auth page, so the result arrives in mActivity under that code.
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mActivity.startActivityForResult(intent, 1002);
                    mAuthHelper.quitLoginPage();
                })
                .build();
        mAuthHelper.addAuthRegistViewConfig("switch_msg", switchConfig);

        //返回按钮
        UMAuthRegisterViewConfig backButtonConfig = new UMAuthRegisterViewConfig.Builder()
                .setView(initBackBtn()).setRootViewId(1) // 标题栏
                .setCustomInterface(context -> {
                    // Quits the auth page and also finishes the host activity, so going back
                    // leaves the whole login flow.
                    mAuthHelper.quitLoginPage();
                    mActivity.finish();
                })
                .build();
        mAuthHelper.addAuthRegistViewConfig("back_btn", backButtonConfig);

        int screenOrientation;
        // Only API 26 exactly gets SCREEN_ORIENTATION_BEHIND and every other level locks to sensor
        // portrait; the chosen value goes into setScreenOrientation of the page config below.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }



        //授权页面UI设置
        mAuthHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", "https://app-docs.example/user/common/userAgreement.html")//隐私条款1
                .setAppPrivacyTwo("《隐私政策》", "https://app-docs.example/user/common/privacyAgreeMent.html")//隐私条款2
                .setPrivacyOffsetY(637)
                .setPrivacyBefore("已阅读并同意")//隐私条款协议文字之前的描述文字
                .setProtocolGravity(Gravity.START)//对齐方式
                .setAppPrivacyColor(Color.parseColor("#66000000"), Color.parseColor("#6463FA"))//前面是隐私条款颜色，后面是隐私条款名称颜色
                .setSwitchAccHidden(true)//关闭默认切换按钮
                .setPrivacyState(false)//勾选框默认状态
                .setCheckboxHidden(false)//是否隐藏checkbox
                .setLightColor(true)//状态栏字体明暗色
                .setNavReturnHidden(false)//是否隐藏标题栏返回按钮
                .setProtocolAction("com.aliqin.mytel.protocolWeb")
                .setPackageName(mPackageName)//跳转页面包名
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setNavText("")
                .setNavColor(Color.TRANSPARENT)
                .setSloganOffsetY(380)//slogan 控件偏移参数
                .setSloganTextSize(13)
                .setSloganTextColor(Color.parseColor("#4D000000"))
                .setNumberSizeDp(25)
                .setNumFieldOffsetY(346)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnBackgroundDrawable(ApplicationUtil.getInstance().getContext().getDrawable(com.common.script.R.drawable.login_btn_default))
                .setLogBtnMarginLeftAndRight(25)
                .setLogBtnTextSize(16)
                .setLogBtnOffsetY(407)
                .setWebNavTextSizeDp(20)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color")
                .setLogoImgPath("mytel_app_launcher")
                .setLogBtnBackgroundPath("login_btn_bg")
                .setWebNavColor(Color.parseColor("#ffffff"))
                .setScreenOrientation(screenOrientation)
                .create());
    }
    /**
     * Builds a 20dp square back icon, aligned to the parent's left edge and vertically centred in
     * the title bar, with a 12dp left margin.
     */
    private ImageView initBackBtn() {
        ImageView ivBack = new ImageView(mContext);
        ivBack.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams lpBack = new RelativeLayout.LayoutParams(
                com.dornelia.login.utils.AppUtils.dp2px(mContext, 20), com.dornelia.login.utils.AppUtils.dp2px(mContext, 20));
        lpBack.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        lpBack.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        lpBack.setMargins(com.dornelia.login.utils.AppUtils.dp2px(mContext, 12), 0, 0, 0);
        ivBack.setLayoutParams(lpBack);
        return ivBack;
    }

    /**
     * Adds nothing to the base class's empty onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }



}
