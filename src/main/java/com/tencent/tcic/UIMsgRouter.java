/*
 * Routes UI requests from the web page: after the base router's handling, the action name selects
 * a handler that stores render params in the shared config, forwards user layout changes to the UI
 * manager, or replies to the page. Only addUserRenderItem sends a reply, and unknown names are
 * just logged.
 */
package com.tencent.tcic;

import com.tencent.tcic.common.log.Logger;
import com.tencent.tcic.core.Config;
import com.tencent.tcic.core.IEvaluateJsListener;
import com.tencent.tcic.core.ITCICClassEventListener;
import com.tencent.tcic.core.model.InteractiveAction;
import com.tencent.tcic.core.model.params.ui.RegistRenderParams;
import com.tencent.tcic.core.model.params.ui.UserLayoutParams;

import org.json.JSONObject;

/**
 * UI Msg Router
 */

public class UIMsgRouter extends MsgRouter {

    public static final String TAG = "TCICUIMsgRouter";

    public UIMsgRouter(IEvaluateJsListener evaluateJsHandler, ITCICClassEventListener tcicClassEventListener) {
        super(evaluateJsHandler, tcicClassEventListener);
    }

    @Override
    public void handleAction(InteractiveAction action) {
        // Base handling runs first for every action, known or not.
        super.handleAction(action);
        String actionName = action.getHead().getAction();
        switch (actionName) {
            case "registerRender":
                handleRegistRender(action);
                break;
            case "addUserRenderItem":
                handleAddUserRenderItem(action);
                break;
            // Accepted with no work so it does not hit the default warning.
            case "onInitUserLayout":
                break;
            case "addOrUpdateUserLayout":
                handleAddOrUpdateUserLayout(action);
                break;
            case "removeUserLayout":
                handleRemoveUserLayout(action);
                break;
            default:
                // Logs the whole head string rather than just the name; no reply is sent.
                Logger.w(TAG, "handleAction", action.getHeadString(), -2, "not support action");
                break;
        }

    }

    private void handleRegistRender(InteractiveAction action) {
        Config config = TCICManager.getInstance().getConfig();
        RegistRenderParams params = (RegistRenderParams) action.getParams();
        // Stores the params on the shared Config from TCICManager; nothing is sent back to the
        // page.
        config.setRenderCallback(params);
    }

    private void handleAddUserRenderItem(InteractiveAction action) {
        // Replies success with an empty object without doing any other work.
        callback(action, 0, "", new JSONObject());
    }

    private void handleAddOrUpdateUserLayout(InteractiveAction action) {
        UserLayoutParams param = ((UserLayoutParams) action.getParams());
        // Forwards the params to the UI manager with no reply to the page, as removal below does
        // too.
        TCICManager.getInstance().getUiManager().onLayoutAdded(param);
    }

    private void handleRemoveUserLayout(InteractiveAction action) {
        UserLayoutParams param = ((UserLayoutParams) action.getParams());
        TCICManager.getInstance().getUiManager().onLayoutRemoved(param);
    }

}
