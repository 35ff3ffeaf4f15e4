package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the sign-in service's click callback of a custom view on the auth page.
 */
public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
