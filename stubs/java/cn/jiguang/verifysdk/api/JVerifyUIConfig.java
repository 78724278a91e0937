// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served on Maven Central: the look of
// the one-key login auth page. The stand-in never shows that page (see JVerificationInterface), so
// the Builder's setters accept their values and keep none.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

/**
 * Each setter drops its arguments and returns the same builder, and build() returns a config with
 * no settings in this stub, while JVerification's builder keeps each value to lay out the auth
 * page it draws.
 */
public class JVerifyUIConfig {
    public static class Builder {
        public Builder setNavColor(int value) {
            return this;
        }

        public Builder setNavText(String value) {
            return this;
        }

        public Builder setNavTextColor(int value) {
            return this;
        }

        public Builder setNavReturnImgPath(String value) {
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            return this;
        }

        public Builder setLogoWidth(int value) {
            return this;
        }

        public Builder setLogoHeight(int value) {
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            return this;
        }

        public Builder setLogoImgPath(String value) {
            return this;
        }

        public Builder setNumberColor(int value) {
            return this;
        }

        public Builder setNumberSize(Number value) {
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            return this;
        }

        public Builder setLogBtnText(String value) {
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            return this;
        }

        public Builder setLogBtnImgPath(String value) {
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            return this;
        }

        public Builder setAppPrivacyOne(String value, String value2) {
            return this;
        }

        public Builder setAppPrivacyTwo(String value, String value2) {
            return this;
        }

        public Builder setAppPrivacyColor(int value, int value2) {
            return this;
        }

        public Builder setUncheckedImgPath(String value) {
            return this;
        }

        public Builder setCheckedImgPath(String value) {
            return this;
        }

        public Builder setPrivacyCheckboxHidden(boolean value) {
            return this;
        }

        public Builder setPrivacyCheckboxInCenter(boolean value) {
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            return this;
        }

        public Builder setPrivacyText(String value, String value2, String value3, String value4) {
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            return this;
        }

        public Builder setPrivacyTextWidth(int value) {
            return this;
        }

        public Builder setPrivacyTextCenterGravity(boolean value) {
            return this;
        }

        public Builder setPrivacyOffsetX(int value) {
            return this;
        }

        public Builder setPrivacyTopOffsetY(int value) {
            return this;
        }

        public Builder setPrivacyNavColor(int value) {
            return this;
        }

        public Builder setPrivacyNavTitleTextColor(int value) {
            return this;
        }

        public Builder setPrivacyNavReturnBtn(View value) {
            return this;
        }

        public Builder setPrivacyStatusBarTransparent(boolean value) {
            return this;
        }

        public Builder setPrivacyStatusBarDarkMode(boolean value) {
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            return this;
        }

        public Builder setSloganTextColor(int value) {
            return this;
        }

        public Builder setSloganTextSize(int value) {
            return this;
        }

        public Builder setStatusBarColorWithNav(boolean value) {
            return this;
        }

        public Builder setStatusBarDarkMode(boolean value) {
            return this;
        }

        public Builder enableHintToast(boolean value, Toast value2) {
            return this;
        }

        public Builder addNavControlView(View value, JVerifyUIClickCallback value2) {
            return this;
        }

        public Builder addCustomView(View value, boolean value2, JVerifyUIClickCallback value3) {
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
