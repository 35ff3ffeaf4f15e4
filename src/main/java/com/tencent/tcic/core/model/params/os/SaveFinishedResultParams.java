package com.tencent.tcic.core.model.params.os;

import com.tencent.tcic.core.model.params.BaseParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The result the page asks to save when the class is finished. The result may be any JSON, so it
 * is kept as text.
 */
public class SaveFinishedResultParams extends BaseParams {
    private String result;

    @Override
    public void initFromJson(String jsonStr) throws JSONException {
        result = new JSONObject(jsonStr).optString("result");
    }

    public String getResult() {
        return result;
    }
}
