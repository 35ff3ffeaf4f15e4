/*
 * Builds the JSON reply for one InteractiveAction. A constructor copies the action's head and
 * jscontext text and takes an error in one of two forms: an ErrorInfo built from a code and a
 * message, or a ready error JSONObject. toJsonObject then assembles head, errinfo, an optional
 * jscontext and retval.
 */
package com.tencent.tcic.core.model.jscallback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.tcic.core.model.Head;
import com.tencent.tcic.core.model.InteractiveAction;

import org.json.JSONException;
import org.json.JSONObject;

public class JsCallback {
    Head head;
    ErrorInfo errorInfo;
    JSONObject returnValue;
    /**
     * When the second constructor sets this object, it is sent as errinfo as it stands and
     * errorInfo is not used. In that case errorInfo stays null unless setErrorInfo is called.
     */
    JSONObject jsonErrInfo = null;
    //JS扩展：回调透传参数
    String jsContext;

    public JsCallback(InteractiveAction action, int code, String errMsg, JSONObject returnValue) {
        this.head = action.getHead();
        this.returnValue = returnValue;
        // The module is taken from the action's head, so errinfo and head name the same module.
        this.errorInfo = new ErrorInfo(action.getHead().getModule(), code, errMsg);
        this.jsContext = action.getJsContextString();
    }

    public void setHead(Head head) {
        this.head = head;
    }

    public JsCallback(InteractiveAction action,  JSONObject errJson, JSONObject returnValue) {
        this.head = action.getHead();
        this.jsonErrInfo = errJson;
        this.returnValue = returnValue;
        this.jsContext = action.getJsContextString();
    }

    public JSONObject toJsonObject() throws JSONException{
        Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("head",new JSONObject(gson.toJson(head)));
        // Example: code 0 and message "ok" for module "board" give
        // {"module":"board","errcode":0,"errmsg":"ok"}.
        jsonObject.put("errinfo",null == jsonErrInfo ? new JSONObject(gson.toJson(errorInfo)): jsonErrInfo);
        // A non-empty jsContext must be JSON object text, or new JSONObject throws JSONException.
        if(!TextUtils.isEmpty(jsContext)) {
            jsonObject.put("jscontext", new JSONObject(jsContext));
        }
        // org.json removes the key when the value is null, so a null returnValue leaves retval out
        // of the result.
        jsonObject.put("retval",returnValue);
        return jsonObject;
    }

    public void setReturnValue(JSONObject returnValue) {
        this.returnValue = returnValue;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public Head getHead() {
        return head;
    }

    public void setJsContext(String jsContext) {
        this.jsContext = jsContext;
    }

    public JSONObject getReturnValue() {
        return returnValue;
    }

    public String getJsContext() {
        return jsContext;
    }
}
