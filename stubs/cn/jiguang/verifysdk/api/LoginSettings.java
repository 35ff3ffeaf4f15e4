package cn.jiguang.verifysdk.api;

/**
 * Stand-in for the sign-in service's login settings.
 */
public class LoginSettings {
    public void setAutoFinish(boolean autoFinish) {
    }

    public void setTimeout(int timeout) {
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
    }
}
