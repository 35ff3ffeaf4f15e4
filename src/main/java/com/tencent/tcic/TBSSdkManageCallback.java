package com.tencent.tcic;

/**
 * Told once how an X5 core download and check ended; called on the main handler.
 */
public interface TBSSdkManageCallback {

    void onSuccess();

    void onFailed(int code, String msg);
}
