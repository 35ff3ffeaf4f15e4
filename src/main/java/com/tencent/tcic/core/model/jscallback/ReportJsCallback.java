package com.tencent.tcic.core.model.jscallback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.tcic.core.model.Head;
import com.tencent.tcic.core.model.InteractiveAction;
import com.tencent.tcic.core.model.params.ReportFunc;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportJsCallback {
    Head head;
    String params;

    public ReportJsCallback(InteractiveAction action, String params){
        setHead(action.getHead());
        // setHead has to run first because this line works on the head just assigned. The value
        // from getParams() must be a ReportFunc, or the cast throws ClassCastException.
        head.setAction(((ReportFunc)action.getParams()).getReportFunc());
        setParams(params);
    }

    public Head getHead() {
        return head;
    }
    public JSONObject toJsonObject() throws JSONException {
        Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("head",new JSONObject(gson.toJson(head)));
        // params must be JSON object text. A null or empty value leaves "params" out.
        if(!TextUtils.isEmpty(params)) {
            jsonObject.put("params", new JSONObject(params));
        }
        return jsonObject;
    }

    public void setHead(Head head) {
        this.head = head;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getParams() {
        return params;
    }
}
