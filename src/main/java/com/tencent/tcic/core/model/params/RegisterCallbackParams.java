/*
 * Parses the callbacks array of a page message into one map, which getCallbacks hands out
 * directly.
 */
package com.tencent.tcic.core.model.params;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The page functions that receive native callbacks: each "callbacks" item maps sdkcbName to
 * jsRecvcbName.
 */
public class RegisterCallbackParams extends BaseParams {
    private final Map<String, String> callbacks = new HashMap<>();

    @Override
    public void initFromJson(String jsonStr) throws JSONException {
        // A missing callbacks array, or a missing name in any item, throws and leaves the items
        // read before it in the map; a repeated sdkcbName keeps the last jsRecvcbName.
        JSONArray cbs = new JSONObject(jsonStr).getJSONArray("callbacks");
        for (int i = 0; i < cbs.length(); i++) {
            JSONObject cb = cbs.getJSONObject(i);
            callbacks.put(cb.getString("sdkcbName"), cb.getString("jsRecvcbName"));
        }
    }

    public Map<String, String> getCallbacks() {
        return callbacks;
    }
}
