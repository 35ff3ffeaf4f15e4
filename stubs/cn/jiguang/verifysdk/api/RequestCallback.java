package cn.jiguang.verifysdk.api;

/**
 * Stand-in for the sign-in service's request callback.
 */
public interface RequestCallback<T> {
    void onResult(int code, T content);
}
