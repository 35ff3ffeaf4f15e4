/*
 * The Builder's page-style and privacy setters ignore their values, whereas the sign-in service's
 * builder applies each of them to the auth page it shows.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sign-in service's auth page config. Only the custom views and their click
 * callbacks are kept; the look of the page is not drawn here.
 */
public class JVerifyUIConfig {
    private final List<CustomView> customViews;

    private JVerifyUIConfig(List<CustomView> customViews) {
        this.customViews = customViews;
    }

    public List<CustomView> getCustomViews() {
        return customViews;
    }

    /** A view added to the auth page and the callback its click calls. */
    public static final class CustomView {
        public final View view;
        public final JVerifyUIClickCallback callback;

        CustomView(View view, JVerifyUIClickCallback callback) {
            this.view = view;
            this.callback = callback;
        }
    }

    public static class Builder {
        private final List<CustomView> customViews = new ArrayList<>();

        public void setSloganTextColor(int value) {
        }

        public void setLogoOffsetY(int value) {
        }

        public void setNumFieldOffsetY(int value) {
        }

        public void setSloganOffsetY(int value) {
        }

        public void setSloganTextSize(int value) {
        }

        public void setPrivacyState(boolean value) {
        }

        public void setLogoImgPath(String value) {
        }

        public void setNavTransparent(boolean value) {
        }

        public void setStatusBarHidden(boolean value) {
        }

        public void setNumberColor(int value) {
        }

        public void setNumberSize(int value) {
        }

        public void setNumberTextBold(boolean value) {
        }

        public void setAuthBGImgPath(String value) {
        }

        public void setNavText(String value) {
        }

        public void setLogBtnImgPath(String value) {
        }

        public void setLogBtnTextColor(int value) {
        }

        public void setLogBtnText(String value) {
        }

        public void setLogBtnOffsetY(int value) {
        }

        public void setLogBtnWidth(int value) {
        }

        public void setLogBtnHeight(int value) {
        }

        public void setLogBtnTextSize(int value) {
        }

        public void setNavReturnImgPath(String value) {
        }

        public void setNavReturnBtnOffsetX(int value) {
        }

        public void setNavReturnBtnOffsetY(int value) {
        }

        public void setNavReturnBtnHeight(int value) {
        }

        public void setNavReturnBtnWidth(int value) {
        }

        public void setPrivacyNameAndUrlBeanList(List<PrivacyBean> value) {
        }

        public void setPrivacyText(String before, String after) {
        }

        public void setCheckedImgPath(String value) {
        }

        public void setUncheckedImgPath(String value) {
        }

        public void setPrivacyCheckboxInCenter(boolean value) {
        }

        public void setPrivacyCheckboxSize(int value) {
        }

        public void setAppPrivacyColor(int baseColor, int clauseColor) {
        }

        public void setPrivacyTextSize(int value) {
        }

        public void setPrivacyOffsetY(int value) {
        }

        public void setPrivacyMarginL(int value) {
        }

        public void setPrivacyMarginR(int value) {
        }

        public void setPrivacyWithBookTitleMark(boolean value) {
        }

        public void enableHintToast(boolean enable, Toast toast) {
        }

        /**
         * finishFlag is ignored here; in the sign-in service it decides whether a click on the
         * custom view also closes the auth page.
         */
        public void addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(new CustomView(view, callback));
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(customViews);
        }
    }
}
