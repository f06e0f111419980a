/*
 * Stand-in for the look of the auth page of Umeng's one-key login SDK (see UMVerifyHelper). The
 * page is never shown here, so the builder takes the settings the app makes and keeps none.
 */
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;

public class UMAuthUIConfig {

    public static class Builder {
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setPrivacyOffsetY(int y) { return this; }
        public Builder setPrivacyBefore(String text) { return this; }
        public Builder setProtocolGravity(int gravity) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder setSwitchAccHidden(boolean hidden) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setCheckboxHidden(boolean hidden) { return this; }
        public Builder setLightColor(boolean light) { return this; }
        public Builder setNavReturnHidden(boolean hidden) { return this; }
        public Builder setProtocolAction(String action) { return this; }
        public Builder setPackageName(String packageName) { return this; }
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setStatusBarUIFlag(int flag) { return this; }
        public Builder setNavText(String text) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setSloganOffsetY(int y) { return this; }
        public Builder setSloganTextSize(int size) { return this; }
        public Builder setSloganTextColor(int color) { return this; }
        public Builder setNumberSizeDp(int size) { return this; }
        public Builder setNumFieldOffsetY(int y) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable drawable) { return this; }
        public Builder setLogBtnMarginLeftAndRight(int margin) { return this; }
        public Builder setLogBtnTextSize(int size) { return this; }
        public Builder setLogBtnOffsetY(int y) { return this; }
        public Builder setWebNavTextSizeDp(int size) { return this; }
        public Builder setAuthPageActIn(String in, String out) { return this; }
        public Builder setAuthPageActOut(String in, String out) { return this; }
        public Builder setVendorPrivacyPrefix(String prefix) { return this; }
        public Builder setVendorPrivacySuffix(String suffix) { return this; }
        public Builder setPageBackgroundPath(String path) { return this; }
        public Builder setLogoImgPath(String path) { return this; }
        public Builder setLogBtnBackgroundPath(String path) { return this; }
        public Builder setWebNavColor(int color) { return this; }
        public Builder setScreenOrientation(int orientation) { return this; }

        /**
         * The SDK's create() gives a config holding every value set; this one always returns a
         * new, empty UMAuthUIConfig.
         */
        public UMAuthUIConfig create() {
            return new UMAuthUIConfig();
        }
    }
}
