// Stand-in for JVerification's one-key sign-in page look: the stand-in's plain page (LoginAuthPage) takes its
// title, sign-in button text, privacy clauses and first state, the hint toast, and the app's own views for that page
// (its QQ/WeChat/phone buttons); the other settings of the look are taken and not used.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class JVerifyUIConfig {
    private final List<View> customViews = new ArrayList<>();
    String navText = "";
    String logBtnText = "";
    boolean privacyState;
    Toast hintToast;
    private final List<PrivacyBean> privacy = new ArrayList<>();

    public List<View> getCustomViews() {
        return customViews;
    }

    /** The privacy clauses' names as one line, each after its separator. */
    String privacyText() {
        StringBuilder text = new StringBuilder();
        for (PrivacyBean p : privacy) text.append(text.length() == 0 ? "" : p.separator).append(p.name);
        return text.toString();
    }

    public static class Builder {
        private final JVerifyUIConfig config = new JVerifyUIConfig();

        public Builder setNavColor(int value) { return this; }
        public Builder setPrivacyNavColor(int value) { return this; }
        public Builder setNavTextColor(int value) { return this; }
        public Builder setPrivacyNavTitleTextColor(int value) { return this; }
        public Builder setPrivacyOffsetX(int value) { return this; }
        public Builder setLogoWidth(int value) { return this; }
        public Builder setLogoHeight(int value) { return this; }
        public Builder setNumberColor(int value) { return this; }
        public Builder setLogBtnWidth(int value) { return this; }
        public Builder setLogBtnHeight(int value) { return this; }
        public Builder setLogBtnTextColor(int value) { return this; }
        public Builder setSloganTextColor(int value) { return this; }
        public Builder setSloganTextSize(int value) { return this; }
        public Builder setPrivacyTextSize(int value) { return this; }
        public Builder setPrivacyCheckboxSize(int value) { return this; }
        public Builder setNumberSize(int value) { return this; }
        public Builder setLogoOffsetY(int value) { return this; }
        public Builder setNumFieldOffsetY(int value) { return this; }
        public Builder setSloganOffsetY(int value) { return this; }
        public Builder setLogBtnOffsetY(int value) { return this; }
        public Builder setPrivacyTopOffsetY(int value) { return this; }
        public Builder setNavTextBold(boolean value) { return this; }
        public Builder setPrivacyNavTitleTextBold(boolean value) { return this; }
        public Builder setNumberTextBold(boolean value) { return this; }
        public Builder setLogoHidden(boolean value) { return this; }
        public Builder setPrivacyWithBookTitleMark(boolean value) { return this; }
        public Builder setPrivacyState(boolean value) { config.privacyState = value; return this; }
        public Builder setNavTransparent(boolean value) { return this; }
        public Builder setStatusBarColorWithNav(boolean value) { return this; }
        public Builder setStatusBarDarkMode(boolean value) { return this; }
        public Builder setNavText(String value) { config.navText = value; return this; }
        public Builder setNavReturnImgPath(String value) { return this; }
        public Builder setLogBtnText(String value) { config.logBtnText = value; return this; }
        public Builder setLogBtnImgPath(String value) { return this; }
        public Builder setUncheckedImgPath(String value) { return this; }
        public Builder setCheckedImgPath(String value) { return this; }
        public Builder setLogoImgPath(String value) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int clauseColor) { return this; }
        public Builder setPrivacyNavReturnBtn(View view) { return this; }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> list) { config.privacy.addAll(list); return this; }
        public Builder enableHintToast(boolean enable, Toast toast) { config.hintToast = enable ? toast : null; return this; }
        /**
         * finishFlag and clickCallback are ignored: the view keeps only its own listeners, and
         * tapping it never closes the page. In the JVerification SDK, finishFlag true closes the
         * sign-in page on a tap, and the callback is told of the click.
         */
        public Builder addCustomView(View view, boolean finishFlag, Object clickCallback) { config.customViews.add(view); return this; }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}
