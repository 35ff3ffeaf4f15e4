package com.tencent.tcic.core.model.params.custom;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A custom message from the page. data may be any JSON, so it is kept as text.
 */
public class SendCustomMsgParams extends CustomMsgParams {
    private String data;

    @Override
    public void initFromJson(String jsonStr) throws JSONException {
        JSONObject object = new JSONObject(jsonStr);
        setCustomId(object.optString("customId"));
        setRecvCallBack(object.optString("recvCallBack"));
        data = object.optString("data");
    }

    public String getData() {
        return data;
    }
}
