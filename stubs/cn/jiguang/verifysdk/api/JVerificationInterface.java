package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the carrier one-tap sign-in service (not served): no carrier is reached. It keeps
 * the configured auth page, whether it is open and the pending listener; the carrier's answer
 * comes only from a caller's own call to {@link #answer}.
 */
public class JVerificationInterface {
    private static boolean initialized;
    private static JVerifyUIConfig authPageConfig;
    private static boolean authPageOpen;
    private static VerifyListener pendingListener;

    public static void setDebugMode(boolean debug) {
    }

    public static void setSecureControl(Context context, boolean enable) {
    }

    public static void init(Context context) {
        initialized = true;
    }

    /** Verification is available once init has run. */
    public static boolean checkVerifyEnable(Context context) {
        return initialized;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        authPageConfig = config;
    }

    /** Opens the auth page with the configured custom views; the listener waits for the answer. */
    public static void loginAuth(final Context context, LoginSettings settings, VerifyListener listener) {
        if (authPageConfig != null) {
            for (final JVerifyUIConfig.CustomView customView : authPageConfig.getCustomViews()) {
                customView.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customView.callback.onClicked(context, v);
                    }
                });
            }
        }
        pendingListener = listener;
        authPageOpen = true;
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        authPageOpen = false;
        callback.onResult(0, "dismissed");
    }

    /** Caller side: the carrier answers the pending login with a code and its content. */
    public static void answer(int code, String content) {
        VerifyListener listener = pendingListener;
        pendingListener = null;
        listener.onResult(code, content, null, null);
    }

    public static boolean isAuthPageOpen() {
        return authPageOpen;
    }

    public static JVerifyUIConfig getAuthPageConfig() {
        return authPageConfig;
    }

    /** Caller side: back to the state before init. */
    public static void reset() {
        initialized = false;
        authPageConfig = null;
        authPageOpen = false;
        pendingListener = null;
    }
}
