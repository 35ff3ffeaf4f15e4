package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

/**
 * Stand-in for the sign-in service's login listener: the carrier's code and content.
 */
public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
