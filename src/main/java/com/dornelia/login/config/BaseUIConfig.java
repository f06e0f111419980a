/*
 * Shared base for the one-tap login page setups applied to a UMVerifyHelper. The static init
 * factory maps a UI_TYPE to a concrete config and returns null for every type other than
 * CUSTOM_VIEW. Subclasses build their extra widgets with the protected helpers, which create
 * TextView and ImageView views sized in dp and placed by a top margin inside a RelativeLayout.
 * They can call updateScreenSize to refresh the dp width and height for the current orientation.
 * release unhooks the listeners and registered custom views from the shared helper.
 */
package com.dornelia.login.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.script.utils.ApplicationUtil;
import com.common.script.utils.ViewUtils;
import com.dornelia.login.R;
import com.dornelia.login.utils.AppUtils;
import com.dornelia.login.utils.Constant;
import com.umeng.umverify.UMVerifyHelper;

public abstract class BaseUIConfig implements AuthPageConfig {
    /**
     * Application context taken from the activity; every helper here builds its views with it.
     */
    public Context mContext;
    public UMVerifyHelper mAuthHelper;
    /**
     * Screen size in dp, written only by updateScreenSize; both stay 0 until it runs.
     */
    public int mScreenWidthDp;
    public int mScreenHeightDp;
    public Activity mActivity;

    /**
     * Returns null for any uiType other than CUSTOM_VIEW, so callers have to check the result
     * before use.
     */
    public static AuthPageConfig init(Constant.UI_TYPE uiType, Activity activity,
                                      UMVerifyHelper mAuthHelper,
                                      OnThreeLoginCallBack mClickCallBack) {
        AuthPageConfig authPageConfig = null;
        switch (uiType) {
            case CUSTOM_VIEW:
                authPageConfig = new CustomViewConfig(activity, mAuthHelper, mClickCallBack);
                break;
            default:
                break;
        }
        return authPageConfig;
    }

    /**
     * Calls getApplicationContext on the activity, so a null activity throws here.
     */
    public BaseUIConfig(Activity activity, UMVerifyHelper mAuthHelper) {
        mActivity = activity;
        mContext = mActivity.getApplicationContext();
        this.mAuthHelper = mAuthHelper;
    }

    /**
     * Builds a 43dp-high centred text button whose top margin is y dp, with its width set to the
     * full screen width and 25dp start and end margins.
     */
    protected View initSwitchView(int y){
        TextView sctv = new TextView(mContext);
        RelativeLayout.LayoutParams lpSCTV = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, AppUtils.dp2px(mContext, 43));
        lpSCTV.setMargins(0, AppUtils.dp2px(mContext, y), 0, 0);
        lpSCTV.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        sctv.setBackgroundResource(R.drawable.textview_radius);
        sctv.setGravity(Gravity.CENTER);
        sctv.setWidth(ViewUtils.getScreenWidth(ApplicationUtil.getInstance().getContext()));
        lpSCTV.setMarginStart(ViewUtils.dp2px(ApplicationUtil.getInstance().getContext(),25));
        lpSCTV.setMarginEnd(ViewUtils.dp2px(ApplicationUtil.getInstance().getContext(),25));
        sctv.setText("其他号码登录");
        sctv.setTextColor(Color.parseColor("#6463FA"));
        sctv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        sctv.setLayoutParams(lpSCTV);
        return sctv;
    }

    /**
     * Builds a 50dp-high grey label centred horizontally y dp from the top; setTextSize(12) uses
     * the default sp unit.
     */
    protected View initCustomer(int y) {
        TextView customerBtn = new TextView(mContext);
        RelativeLayout.LayoutParams lpCustomerBtn = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, AppUtils.dp2px(mContext, 50));
        lpCustomerBtn.setMargins(0, AppUtils.dp2px(mContext, y), 0, 0);
        lpCustomerBtn.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        customerBtn.setText("第三方登录");
        customerBtn.setTextColor(Color.parseColor("#BBBBC4"));
        customerBtn.setTextSize( 12);
        customerBtn.setLayoutParams(lpCustomerBtn);
        return customerBtn;
    }

    /**
     * Starts a 44dp icon at half the screen width minus 60dp, so on a 1080px screen at density 3
     * the start is 540 - 180 = 360px, and the icon ends 16dp left of centre.
     */
    protected View initZfbIcon(int y){
        ImageView zfbIcon = new ImageView(mContext);
        RelativeLayout.LayoutParams lpICON = new RelativeLayout.LayoutParams(AppUtils.dp2px(mContext,44),AppUtils.dp2px(mContext,44));
        lpICON.setMargins(0, AppUtils.dp2px(mContext, y), 0, 0);
        lpICON.setMarginStart(ViewUtils.getScreenWidth(ApplicationUtil.getInstance().getContext())/2-ViewUtils.dp2px(ApplicationUtil.getInstance().getContext(),60));
        zfbIcon.setImageResource(R.drawable.zfb_icon);
        zfbIcon.setLayoutParams(lpICON);
        return zfbIcon;
    }

    /**
     * Mirrors the left icon by starting at half the width plus 16dp, which leaves a 32dp gap
     * between the two 44dp icons around the centre line.
     */
    protected View initWxIcon(int y){
        ImageView wxIcon = new ImageView(mContext);
        RelativeLayout.LayoutParams lpICON = new RelativeLayout.LayoutParams(AppUtils.dp2px(mContext,44),AppUtils.dp2px(mContext,44));
        lpICON.setMargins(0, AppUtils.dp2px(mContext, y), 0, 0);
        lpICON.setMarginStart(ViewUtils.getScreenWidth(ApplicationUtil.getInstance().getContext())/2+ViewUtils.dp2px(ApplicationUtil.getInstance().getContext(),16));
        wxIcon.setImageResource(R.drawable.wx_icon);
        wxIcon.setLayoutParams(lpICON);
        return wxIcon;
    }


    /**
     * 更新当前的屏幕宽高（单位 dp），按请求的朝向或当前旋转方向决定宽高是否互换
     */
    protected void updateScreenSize(int direction) {
        int screenHeightDp = AppUtils.px2dp(mContext, AppUtils.getPhoneHeightPixels(mContext));
        int screenWidthDp = AppUtils.px2dp(mContext, AppUtils.getPhoneWidthPixels(mContext));
        int rotation = mActivity.getWindowManager().getDefaultDisplay().getRotation();
        // A direction of 3 is replaced by the activity's requested orientation before the switch
        // below.
        if (direction == 3)
            direction = mActivity.getRequestedOrientation();

        // A landscape request forces rotation 1 and a portrait request forces rotation 2,
        // overriding the display's rotation; any other value keeps the display's own rotation.
        switch (direction) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                rotation = 1;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                rotation = 2;
                break;
            default:
                break;
        }
        // Rotation 0 or 180 keeps the measured sizes and 90 or 270 swaps them, so a measured
        // 360x780 dp becomes width 780 and height 360. Because 1 equals ROTATION_90 and 2 equals
        // ROTATION_180, landscape requests swap the sizes and portrait requests do not.
        switch (rotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                mScreenWidthDp = screenWidthDp;
                mScreenHeightDp = screenHeightDp;
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                mScreenWidthDp = screenHeightDp;
                mScreenHeightDp = screenWidthDp;
                break;
        }
    }

    @Override
    public void release() {
        // Clears the pre-login, auth and UI click listeners, then removes both the view-registered
        // and XML-registered custom views from the helper.
        mAuthHelper.releasePreLoginResultListener();
        mAuthHelper.setAuthListener(null);
        mAuthHelper.setUIClickListener(null);
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removeAuthRegisterXmlConfig();
    }

    @Override
    public void onResume() {

    }

    /**
     * Callbacks a subclass can fire for its two third-party login choices.
     */
    public interface OnThreeLoginCallBack {
        void onWx();

        void onZfb();
    }
}
