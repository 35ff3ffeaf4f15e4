/*
 * Base router for page actions. handleAction here only logs, and callback answers the page by
 * evaluating a JavaScript call through evaluateJsListener, which TCICClassActivity supplies as its
 * classroom container.
 */
package com.tencent.tcic;

import com.tencent.tcic.common.log.Logger;
import com.tencent.tcic.core.IEvaluateJsListener;
import com.tencent.tcic.core.ITCICClassEventListener;
import com.tencent.tcic.core.model.InteractiveAction;
import com.tencent.tcic.core.model.jscallback.JsCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the page message routers: logs each action and answers the page.
 */
public class MsgRouter {
    private static final String TAG = "TCICMsgRouter";
    protected final IEvaluateJsListener evaluateJsListener;
    /**
     * Public and not final, unlike evaluateJsListener, so it can be replaced after construction.
     */
    public ITCICClassEventListener classEventListener;

    public MsgRouter(IEvaluateJsListener evaluateJsHandler, ITCICClassEventListener tcicClassEventListener) {
        this.evaluateJsListener = evaluateJsHandler;
        this.classEventListener = tcicClassEventListener;
    }

    public void handleAction(InteractiveAction action) {
        Logger.i(TAG, "handleAction", action.getHeadString(), action.getParamsString());
    }

    /**
     * Calls the page function the message named in "nativecb" with the JsCallback JSON, for
     * example cb({"head":{...},"errinfo":{"module":"os","errcode":0,"errmsg":""},"retval":{...}}).
     */
    public void callback(InteractiveAction action, int code, String msg, JSONObject result) {
        try {
            JSONObject callback = new JsCallback(action, code, msg, result).toJsonObject();
            // The JSON text is inserted as the single argument, and JSON object text is also a
            // valid JavaScript literal.
            evaluateJsListener.evaluateJs(action.getNativecb() + "(" + callback + ")");
        } catch (JSONException e) {
            // On failure the page gets no answer at all; only the log records it, with code -2.
            Logger.e(TAG, "callback", action.getHeadString(), -2, "callback build failed", e);
        }
    }
}
