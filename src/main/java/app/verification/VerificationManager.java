/*
 * Wraps JVerificationInterface for one-tap phone-number login on Android. init turns debug logging
 * on or off, calls setSecureControl with false and then initializes the SDK. login checks
 * availability, installs a custom authorization page built by buildAuthUiConfig, opens it, and
 * turns the SDK's result codes into VerifyCallback calls. dismissAuthPage closes the page, which
 * login leaves open because auto-finish is off. A shared instance is reached through getInstance,
 * though the public constructor still allows separate ones.
 */
package app.verification;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.lorlarel.lib_verification.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VerificationManager {
    /**
     * These are the result codes login compares against the code passed to
     * VerifyListener.onResult; they are instance fields set in the constructor, not static
     * constants.
     */
    public final int successCode;
    public final int cancelCode;

    public VerificationManager() {
        successCode = 6000;
        cancelCode = 6002;
    }

    public void init(Context context, boolean isDebug) {

        //调用极光SDK中的方法，用于设置调试日志
        JVerificationInterface.setDebugMode(isDebug);
        // 初始化验证sdk
        JVerificationInterface.setSecureControl(context, false);
        JVerificationInterface.init(context);
    }

    /**
     * 登录默认画面
     *
     * @param context  上下文
     */
    public void login(Context context, final VerifyCallback callback) {
        // With no callback there is nowhere to report a result, so login does nothing, not even
        // the availability check.
        if (callback == null) return;

        //检验是否可用
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            // The availability check runs before any UI is configured, so an unavailable device
            // reports onUnavailable without the authorization page being set up or opened.
            callback.onUnavailable();
            return;
        }

        // The UI config is rebuilt on each login, so its custom row's click handler captures this
        // call's callback.
        JVerificationInterface.setCustomUIWithConfig(buildAuthUiConfig(context, callback));
        LoginSettings settings = new LoginSettings();
        // With auto-finish off, the authorization page stays open after a result until
        // dismissAuthPage is called.
        settings.setAutoFinish(false);//设置登录完成后是否自动关闭授权页
        // 15 * 1000 = 15000 ms, a 15-second timeout.
        settings.setTimeout(15 * 1000);//设置超时时间，单位毫秒。
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                // Page events are only logged at error level under tag "ah"; they never reach the
                // callback.
                Log.e("ah","setAuthPageEventListener === "+"cmd == "+cmd+"  smg == "+msg);
            }
        });

        // 唤起授权页
        JVerificationInterface.loginAuth(context, settings, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator, JSONObject js) {
                // There are three outcomes. successCode (6000) passes content to onSuccess as the
                // login token. cancelCode (6002) is swallowed, so the callback hears nothing.
                // Every other code goes to onError, with the content as the message.
                if (code == successCode) {
                    callback.onSuccess(content);
                } else if (code == cancelCode) {
                    // 用户取消登录，不回调
                } else {
                    // 其他错误
                    callback.onError(code, content);
                }
            }
        });
    }

    /**
     * 授权页UI配置
     *
     * @param context  上下文
     * @param callback 登录回调
     */
    private JVerifyUIConfig buildAuthUiConfig(final Context context, final VerifyCallback callback) {

        //自定义布局配置
        JVerifyUIConfig.Builder authBuilder = new JVerifyUIConfig.Builder();
        authBuilder.setSloganTextColor(0xFF999999);
        authBuilder.setLogoOffsetY(45);
        authBuilder.setNumFieldOffsetY(155);
        authBuilder.setSloganOffsetY(185);

        authBuilder.setSloganTextColor(0x73000000);
        authBuilder.setSloganTextSize(12);
        authBuilder.setSloganOffsetY(220);
        authBuilder.setPrivacyState(false);
        authBuilder.setLogoImgPath("logo");
        authBuilder.setLogoOffsetY(10);
        authBuilder.setNavTransparent(true);
        authBuilder.setStatusBarHidden(true);

        authBuilder.setNumberColor(0xD0000000);
        authBuilder.setNumberSize(32);
        //粗体
        authBuilder.setNumberTextBold(true);
        authBuilder.setNumFieldOffsetY(170);
        authBuilder.setAuthBGImgPath("bg_verify");
        authBuilder.setNavText("");

        authBuilder.setLogBtnImgPath("verify_selector_btn_normal");
        authBuilder.setLogBtnTextColor(0xffffffff);
        authBuilder.setLogBtnText("一键登录");
        authBuilder.setLogBtnOffsetY(285);
        authBuilder.setLogBtnWidth(300);
        authBuilder.setLogBtnHeight(45);
        authBuilder.setLogBtnTextSize(16);
        authBuilder.setNavReturnImgPath("verify_ic_back"); //返回图标

        authBuilder.setNavReturnBtnOffsetX(20);
        authBuilder.setNavReturnBtnOffsetY(20);
        authBuilder.setNavReturnBtnHeight(25);
        authBuilder.setNavReturnBtnWidth(10);

        //隐私条款相关配置
        PrivacyBean privacyBean = new PrivacyBean("用户协议", "http://portal.example/agreement.html", "和");
        PrivacyBean privacyBean2 = new PrivacyBean("用户隐私保护协议", "http://portal.example/privacy.html", "和");
        List<PrivacyBean> arrayList = new ArrayList<>();
        arrayList.add(privacyBean);
        arrayList.add(privacyBean2);
        authBuilder.setPrivacyText("已阅读并同意","");
        authBuilder.setPrivacyNameAndUrlBeanList(arrayList);
        authBuilder.setCheckedImgPath("radio_selected");
        authBuilder.setUncheckedImgPath("radio_deselected");
        authBuilder.setPrivacyCheckboxInCenter(true);
        authBuilder.setPrivacyCheckboxSize(12);
        authBuilder.setAppPrivacyColor(0xff9ea5b6, 0xff858b99);  //常规文本颜色，协议文本颜色
        authBuilder.setPrivacyTextSize(13);
        // The privacy offset and margins are given in dp and converted to pixels here, while the
        // other offsets and sizes above are passed as raw numbers.
        authBuilder.setPrivacyOffsetY(dpToPx(context,85));
        authBuilder.setPrivacyMarginL(dpToPx(context,10));
        authBuilder.setPrivacyMarginR(dpToPx(context,10));
        authBuilder.setPrivacyWithBookTitleMark(true);

        //添加toast
        authBuilder.enableHintToast(true, Toast.makeText(context, "请先阅读协议，同意并勾选之后再进行登录。", Toast.LENGTH_LONG));

        // The custom row spans the full width, is 50 dp tall and is pushed 350 dp down from the
        // top. Inside it, the 300 x 45 dp text button is pinned to the top and centred
        // horizontally.
        android.widget.RelativeLayout.LayoutParams layoutParamsOne = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, 50));
        RelativeLayout.LayoutParams layoutParamsTwo = new RelativeLayout.LayoutParams(dpToPx(context, 300), dpToPx(context, 45));
        //设置距离顶部的距离
        layoutParamsOne.setMargins(0, dpToPx(context, 350), 0, 0);

        layoutParamsTwo.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParamsTwo.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView tv = new TextView(context);
        tv.setText("其他方式登录");
        tv.setBackgroundResource(R.drawable.verify_other_login_bt_bg);
        tv.setTextColor(Color.parseColor("#D9000000"));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

        RelativeLayout otherView = new RelativeLayout(context);
        otherView.setLayoutParams(layoutParamsOne);
        otherView.addView(tv, layoutParamsTwo);

        // Tapping the custom row calls this login's callback.onOtherLogin; the authorization page
        // is not dismissed here.
        authBuilder.addCustomView(otherView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                callback.onOtherLogin();

            }
        });


        return authBuilder.build();
    }

    /**
     * dip转像素
     *
     * @param context 上下文
     * @param dpValue dip
     * @return 像素
     */
    private int dpToPx(Context context, float dpValue) {
        // Converts with rounding: 85 dp at density 2.75 gives 85 * 2.75 + 0.5 = 234.25, which is
        // cast to 234 px. If reading the density throws, the method falls through to return the dp
        // value truncated to int and unscaled.
        try {
            // 获取屏幕密度（倍率）
            float scale = context.getResources().getDisplayMetrics().density;
            // 四舍五入取整
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            // 获取密度失败时按原值返回
        }
        return (int) dpValue;
    }

    /**
     * Holder idiom: the JVM initializes InstanceHolder, and so creates the instance, only on the
     * first getInstance call, and class initialization runs once even under concurrent first
     * calls.
     */
    private static class InstanceHolder {
        private static final VerificationManager instance = new VerificationManager();
    }

    public static VerificationManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 隐藏授权页。
     */
    public void dismissAuthPage(){
        // Closes the authorization page that login leaves open; the request's result code and
        // content are ignored.
        JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String content) {

            }
        });
    }



}
