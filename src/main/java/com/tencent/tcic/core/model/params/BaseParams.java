package com.tencent.tcic.core.model.params;

import org.json.JSONException;

/**
 * Base of the params read from a page message. Classes that Gson cannot fill read their own JSON
 * by overriding initFromJson.
 */
public class BaseParams {

    public void initFromJson(String jsonStr) throws JSONException {
    }
}
