package com.tencent.tcic.core.model.params.os;

import com.tencent.tcic.core.model.params.BaseParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message for another web view, named by webId. The message may be any JSON, so it is kept as
 * text.
 */
public class SendMsgToWebViewParams extends BaseParams {
    private String webId;
    private String message;

    @Override
    public void initFromJson(String jsonStr) throws JSONException {
        JSONObject object = new JSONObject(jsonStr);
        webId = object.optString("webId");
        message = object.optString("message");
    }

    public String getWebId() {
        return webId;
    }

    public String getMessage() {
        return message;
    }
}
