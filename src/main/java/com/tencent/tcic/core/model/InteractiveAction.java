/*
 * Turns one JSON message into a head, the raw params, ext, jscontext and nativecb strings, and a
 * typed params object. parse() reads the head first because its action picks the parser. A few
 * actions build their params object through its own initFromJson. Others get a Gson-decoded class
 * looked up in ActionParamsTypes.BY_ACTION. Callers then read getParams() and cast by action.
 */
package com.tencent.tcic.core.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.tencent.tcic.core.model.params.BaseParams;
import com.tencent.tcic.core.model.params.RegisterCallbackParams;
import com.tencent.tcic.core.model.params.custom.SendCustomMsgParams;
import com.tencent.tcic.core.model.params.os.SaveFinishedResultParams;
import com.tencent.tcic.core.model.params.os.SendMsgToWebViewParams;
import com.tencent.tcic.core.model.params.qlive.PlayerParams;
import com.tencent.tcic.ActionParamsTypes;
import com.tencent.trtc.TRTCCloudDef;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractiveAction {
    private static final String TAG = "InteractiveAction";

    /**
     * Registered only for int.class, so it affects primitive int fields of the params class, not
     * Integer fields.
     */
    public class IntDefaultAdapter implements JsonDeserializer<Integer> {

        @Override
        public Integer deserialize(JsonElement json,
                                   Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // Example: "width":"" gives 0 instead of a parse error, while "width":"640" or 640
            // gives 640 through getAsInt.
            if(json.getAsString().equals("")){//定义为int类型,如果后台返回"",则返回0
                return 0;
            }
            return json.getAsInt();
        }
    }

    /**
     * Recreated on every parse: plain for the head, then rebuilt with the int adapter for
     * setVideoEncoderParam and the default branch.
     */
    Gson gson;
    String paramsString;
    Head head;
    private String headString;
    private String jsContextString;
    private String jsExtString;
    private String nativecb;

    Object params;

    /**
     * Only "head" is required (getString throws JSONException when it is missing); params, ext,
     * jscontext and nativecb fall back to "" through optString. The head must carry an action,
     * since switching on a null string throws NullPointerException.
     */
    public InteractiveAction parse(JSONObject jsonObject) throws JSONException {
        gson = new Gson();
        headString = jsonObject.getString("head");
        paramsString = jsonObject.optString("params");
        jsExtString = jsonObject.optString("ext");
        jsContextString = jsonObject.optString("jscontext");

        head = gson.fromJson(headString, Head.class);

        String action = head.getAction();
        switch (action) {
            case "setVideoEncoderParam":
                // The BY_ACTION entry for this action must be TRTCVideoEncParam or the cast fails.
                // The JSON is parsed a second time so that a "resMode" key, e.g. {"resMode":1}, is
                // copied into videoResolutionMode. Empty params make new JSONObject("") throw, so
                // this action needs params.
                gson = new GsonBuilder().registerTypeAdapter(int.class, new IntDefaultAdapter()).create();
                Class paramsClass = ActionParamsTypes.BY_ACTION.get(head.getAction());
                if (paramsClass != null) {
                    TRTCCloudDef.TRTCVideoEncParam videoEncParam = (TRTCCloudDef.TRTCVideoEncParam) gson.fromJson(paramsString, paramsClass);
                    JSONObject paramsJson = new JSONObject(paramsString);
                    if (paramsJson.has("resMode")) {
                        videoEncParam.videoResolutionMode = paramsJson.getInt("resMode");
                    }
                    this.params = videoEncParam;
                }
                break;
            // Both actions share PlayerParams, which reads the JSON itself rather than through
            // Gson.
            case "newPlayer":
            case "createAndStartPlay":
                PlayerParams playerParams = new PlayerParams();
                playerParams.initFromJson(paramsString);
                params = playerParams;
                break;
            // This case and the next two build their object and let its initFromJson read the
            // params string.
            case "sendMsgToWebView":
                BaseParams sendMsgToWebViewParams = new SendMsgToWebViewParams();
                sendMsgToWebViewParams.initFromJson(paramsString);
                params = sendMsgToWebViewParams;
                break;
            case "registerCallBacks":
                BaseParams registerCallbackParams = new RegisterCallbackParams();
                registerCallbackParams.initFromJson(paramsString);
                params = registerCallbackParams;
                break;
            case "sendCustomMsg":
                BaseParams sendCustomMsgParams = new SendCustomMsgParams();
                sendCustomMsgParams.initFromJson(paramsString);
                params = sendCustomMsgParams;
                break;
            case "saveFinishedResult":
                BaseParams saveFinishedResultParams = new SaveFinishedResultParams();
                saveFinishedResultParams.initFromJson(paramsString);
                params = saveFinishedResultParams;
                break;
            // When the action has no BY_ACTION entry, params is not assigned: it stays null on a
            // fresh object and keeps the earlier value on a reused one.
            default:
                gson = new GsonBuilder().registerTypeAdapter(int.class, new IntDefaultAdapter()).create();
                paramsClass = ActionParamsTypes.BY_ACTION.get(head.getAction());
                if (paramsClass != null) {
                    params = gson.fromJson(paramsString, paramsClass);
                }
                break;
        }

        // Read after params, so if any earlier step throws, nativecb keeps its previous value.
        nativecb = jsonObject.optString("nativecb");
        return this;
    }

    public Head getHead() {
        return head;
    }

    public String getHeadString() {
        return headString;
    }

    public String getJsExtString() {
        return jsExtString;
    }

    public String getJsContextString() {
        return jsContextString;
    }

    public String getNativecb() {
        return nativecb;
    }

    public Object getParams() {
        return params;
    }

    public String getParamsString() {
        return paramsString;
    }

    @Override
    public String toString() {
        // Prints the raw strings and head but not the decoded params object.
        return "InteractiveAction{" +
                "paramsString='" + paramsString + '\'' +
                ", head=" + head +
                ", headString='" + headString + '\'' +
                ", jsContextString='" + jsContextString + '\'' +
                ", jsExtString='" + jsExtString + '\'' +
                ", nativecb='" + nativecb + '\'' +
                '}';
    }
}
