package app.share;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.AppKeys;

/**
 * Shares text to WeChat through its open SDK. getInstance returns the one shared instance; call
 * init before sharing.
 */
public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    private IWXAPI api;

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /** Creates the WeChat API for the app's id and registers the app with WeChat. */
    public void init(Context context) {
        api = WXAPIFactory.createWXAPI(context, AppKeys.APP_ID, true);
        api.registerApp(AppKeys.APP_ID);
    }

    /** Shares the text to a WeChat chat; returns the SDK's answer to the request. */
    public boolean shareToSession(String text) {
        return shareText(text, SendMessageToWX.Req.WXSceneSession);
    }

    /** Shares the text to WeChat Moments; returns the SDK's answer to the request. */
    public boolean shareToCircle(String text) {
        return shareText(text, SendMessageToWX.Req.WXSceneTimeline);
    }

    private boolean shareText(String text, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXTextObject(text));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        req.scene = scene;
        return api.sendReq(req);
    }
}
