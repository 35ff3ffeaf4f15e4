/*
 * Routes OS-level requests from the web page to native handlers. handleAction first runs the base
 * router's handling, then picks a handler by the action name in the request head. Handlers read
 * typed params from the action and act through the TCICManager singleton, the class event
 * listener, a local broadcast or static flags. Most handlers reply with callback(action, code,
 * message, data), using 0 for success and -2 for JSON failures, but several send no reply. Device
 * facts for the page come from buildNativeParams, and the class-info action also sets up the
 * logger.
 */
package com.tencent.tcic;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.tcic.common.log.Logger;
import com.tencent.tcic.core.Config;
import com.tencent.tcic.core.IEvaluateJsListener;
import com.tencent.tcic.core.ITCICClassEventListener;
import com.tencent.tcic.core.model.InteractiveAction;
import com.tencent.tcic.core.model.params.os.GetClassInfoParams;
import com.tencent.tcic.core.model.params.os.HostParams;
import com.tencent.tcic.core.model.params.os.OpenBrowerParams;
import com.tencent.tcic.core.model.params.os.PageFinishedParams;
import com.tencent.tcic.core.model.params.os.RegistMsgRecvFuncParams;
import com.tencent.tcic.core.model.params.os.RotateDeviceParams;
import com.tencent.tcic.core.model.params.os.SendMsgToWebViewParams;
import com.tencent.tiw.logger.TIWLoggerConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class OSMsgRouter extends MsgRouter {

    public static final String TAG = "TCICOSMsgRouter";

    public OSMsgRouter(IEvaluateJsListener evaluateJsHandler, ITCICClassEventListener tcicClassEventListener) {
        super(evaluateJsHandler, tcicClassEventListener);
    }

    @Override
    public void handleAction(InteractiveAction action) {
        // Base handling runs before the dispatch, so it sees every action, including names this
        // switch does not know.
        super.handleAction(action);
        String actionName = action.getHead().getAction();
        switch (actionName) {
            case "getNativeParams":
                handleNativeParams(action);
                break;
            case "openSystemSetting":
                handleOpenSystemSetting(action);
                break;
            case "rotateDevice":
                handleRotateDevice(action);
                break;
            case "saveFinishedResult":
                classEventListener.onSaveFinishedResult(action);
                break;
            case "checkNetworkPermission":
                handleCheckNetworkPermission(action);
                break;
            case "registerMsgRecvFunc":
                handleRegisterMsgRecvFunc(action);
                break;
            case "sendMsgToWebView":
                handleSendMsgToWebView(action);
                break;
            case "closeWebView":
                classEventListener.closeWebView();
                break;
            // Listed with an empty body so the action is accepted silently instead of reaching the
            // default warning.
            case "openWebView":
                break;
            case "getHostAddress":
                handleGetHostAddress(action);
                break;
            case "openOSBrowser":
                handleOpenOsBrowser(action);
                break;
            case "saveSnapshot":
                classEventListener.onSaveSnapShot(action);
                break;
            case "onPageFinished":
                handlePageFinished(action);
                break;
            case "disableWebViewLog":
                handleDisableWebViewLog(action);
                break;
            case "onGetClassInfo":
                handleGetClassInfo(action);
                break;
            case "openSubWebView":
                classEventListener.openSubWebView(action);
                break;
            // Both names fall through to the same closeWebView call that "closeWebView" uses.
            case "subWebViewRemoveSelf":
            case "closeSubWebView":
                classEventListener.closeWebView();
                break;
            case "openSystemAlert":
                classEventListener.onOpenSystemAlert(action);
                break;
            case "registerKeyBoardEventFunc":
                handleRegisterKeyBoardEvent(action);
                break;
            case "closeSplashView":
                classEventListener.closeSplashView();
                break;
            default:
                // Unknown names are only logged with code -2; no callback is sent, so the page
                // gets no reply.
                Logger.w(TAG, "handleAction", actionName, -2, "not support action");
                break;
        }

    }

    /**
     * Probes for two classes by reflection; returns true only when both load, and false as soon as
     * either is missing.
     */
    public final boolean isHarmonyOs() {
        try {
            Class.forName("ohos.app.Application");
            Class.forName("ohos.system.version.SystemVersion");
            return true;
        } catch (ClassNotFoundException e) {
        }
        return false;
    }

    public final void handleGetClassInfo(InteractiveAction action) {
        GetClassInfoParams params = ((GetClassInfoParams) action.getParams());

        // The sdkAppId is stored into the shared config before config is read, so the config used
        // below and any later readers already hold the new value.
        TCICManager.getInstance().getConfig().setSdkAppId(params.getSdkAppId());
        Config config = TCICManager.getInstance().getConfig();

        // Builds the logger settings from the shared config plus the page's sdkAppId and web SDK
        // version, then initializes the logger with the app context, so this logging setup happens
        // only when this action arrives.
        TIWLoggerConfig tiwConfig = new TIWLoggerConfig();
        tiwConfig.enterId = config.getSchoolId();
        tiwConfig.sdkAppId = params.getSdkAppId();
        tiwConfig.roomId = (int) config.getClassId();
        tiwConfig.userId = config.getUserId();
        tiwConfig.nativeSdkVersion = "1.8.12";
        tiwConfig.webSdkVersion = params.getWebSdkVersion();
        tiwConfig.business = Config.BUSINESS;
        tiwConfig.fileDir = TCICInitProvider.context.getFilesDir().toString();
        Logger.initLogger(TCICInitProvider.context, tiwConfig);
    }

    public final void handleGetHostAddress(InteractiveAction action) {

        HostParams hostParams = (HostParams) action.getParams();
        String host = hostParams.getHost();
        // new Handler(Callback) binds to the calling thread's Looper, so this must run on a thread
        // that has one; the reply is sent only when the lookup posts a message to it.
        TCICManager.getInstance().getHostAddress(host, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // what 0 carries the address in obj and the cost in arg1, e.g. arg1 35 yields
                // {"ip": obj, "cost": 35}; any other what is passed on as the error code with no
                // data.
                switch (msg.what) {
                    case 0:
                        try {
                            JSONObject result = new JSONObject();
                            result.put("ip", msg.obj);
                            result.put("cost", msg.arg1);
                            callback(action, 0, "", result);
                        } catch (JSONException e) {
                            callback(action, -2, e.toString(), null);
                        }
                        break;
                    default:
                        callback(action, msg.what, "", null);
                        break;
                }
                // Returning false lets Handler.handleMessage also run after this callback.
                return false;
            }
        }));

    }

    public final void handleRegisterKeyBoardEvent(InteractiveAction action) {
        // Does nothing when classEventListener is null.
        if (classEventListener != null) {
            classEventListener.onKeyBoardEventRegistered(action);
        }
    }

    /**
     * If building the params throws JSONException, the error is only logged. callback is
     * not called in that case.
     */
    public final void handleNativeParams(InteractiveAction action) {
        try {
            callback(action, 0, "", buildNativeParams());
        } catch (JSONException e) {
            if (action != null) {
                Logger.e(TAG, "handleNativeParams", action.getHead().getAction() + "," + action.getParamsString(), -1,
                        "params parse failed", e);
            } else {
                Logger.e(TAG, "handleNativeParams", null, -1,
                        "action is null", e);
            }
        }
    }

    public final void handleOpenOsBrowser(InteractiveAction action) {
        OpenBrowerParams params = (OpenBrowerParams) action.getParams();
        String url = params.getUrl();
        // Replies success right after handing the URL on, without waiting for any result from
        // openBrower.
        TCICManager.getInstance().openBrower(url);
        callback(action, 0, "", null);
    }

    public final void handlePageFinished(InteractiveAction action) {
        PageFinishedParams params = (PageFinishedParams) action.getParams();
        String updateFuncSign = params.getForceUpdateFunc();
        Logger.i(TAG, "handlePageFinished: " + updateFuncSign);
        // Stores the function signature from the page in TCICManager before telling the listener
        // that the page finished.
        TCICManager.getInstance().setCacheUpdateFunc(updateFuncSign);
        classEventListener.onPageFinished();
    }

    public final void handleDisableWebViewLog(InteractiveAction action) {
        // The flag is static, so console logging is turned off for all TCICWebChromeClient use in
        // the process; this router only ever sets it to false.
        TCICWebChromeClient.consoleLogEnabled = false;
    }

    public final void handleOpenSystemSetting(InteractiveAction action) {
        // Both completion lambdas are empty and no callback is sent, so the page gets no reply to
        // this action.
        TCICManager.getInstance().getOsManager().openSystemSetting(() -> {
        }, () -> {

        });
    }

    public final void handleRegisterMsgRecvFunc(InteractiveAction action) {
        RegistMsgRecvFuncParams params = (RegistMsgRecvFuncParams) action.getParams();
        // Hands only the function name to the listener; nothing is sent back to the page.
        classEventListener.onRegistMsgRecvFunc(params.getMsgRecvFunc());
    }

    public final void handleRotateDevice(InteractiveAction action) {
        RotateDeviceParams params = (RotateDeviceParams) action.getParams();
        int rotateType = params.getRotateType();
        // Maps the page's type to an orientation: 1 portrait, 2 reverse portrait, 4 reverse
        // landscape; any other value, e.g. 0 or 3, falls to landscape.
        switch (rotateType) {
            case 1:
                TCICManager.getInstance().rotateDevice(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case 2:
                TCICManager.getInstance().rotateDevice(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            case 4:
                TCICManager.getInstance().rotateDevice(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            default:
                TCICManager.getInstance().rotateDevice(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }
        // Success is reported for every type, since unknown values are not rejected but mapped to
        // landscape.
        callback(action, 0, "", null);
    }

    public final void handleSendMsgToWebView(InteractiveAction action) {
        // Receivers must register for this action string; LocalBroadcastManager delivers only
        // inside this app process, and no callback is sent to the page.
        Intent intent = new Intent("sendMsgToWebView");
        SendMsgToWebViewParams params = (SendMsgToWebViewParams) action.getParams();
        intent.putExtra("webId", params.getWebId());
        intent.putExtra("message", params.getMessage());

        LocalBroadcastManager.getInstance(TCICInitProvider.context).sendBroadcast(intent);
    }

    public final void handleCheckNetworkPermission(InteractiveAction action) {
        try {
            int state = TCICManager.getInstance().checkNetWorkPermission();
            JSONObject result = new JSONObject();
            // networkAuth is true only when the check returns 0; e.g. a state of 1 yields
            // {"networkAuth": false}.
            result.put("networkAuth", state == 0);
            callback(action, 0, "", result);
        } catch (JSONException e) {
            callback(action, -2, e.toString(), null);
        }
    }

    public final JSONObject buildNativeParams() throws JSONException {
        JSONObject nativeParams = new JSONObject();
        nativeParams.put("os", "android");
        // Joins model, release and API level, e.g. "<model>, Android 14, API 34".
        nativeParams.put("osDevType", TCICConstants.BUILD_MODEL + ", Android " + Build.VERSION.RELEASE + ", API "
                + Build.VERSION.SDK_INT);
        nativeParams.put("osDevName", TCICConstants.BUILD_MODEL);
        nativeParams.put("osSysVersion", "Android " + Build.VERSION.RELEASE);
        nativeParams.put("appBundleId", TCICInitProvider.appPkgName);
        nativeParams.put("appName", TCICInitProvider.appName);
        nativeParams.put("appVersion", TCICInitProvider.appVersion);
        nativeParams.put("sdkVersion", TCICConstants.CORE_VERSION);
        nativeParams.put("trtcSdkVersion", "12.1.0.14886");
        // Runs the reflection probe again each time the params are built.
        nativeParams.put("harmonyOs", isHarmonyOs());
        return nativeParams;
    }

}
