package cn.jiguang.verifysdk.api;

/**
 * Stand-in for the sign-in service's auth page event listener.
 */
public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
