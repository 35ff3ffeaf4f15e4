/*
 * Checks that the share plugin, reached over a Flutter channel, builds a WeChat text request for
 * the right scene and sends it through an API registered with the app id. A Robolectric shadow on
 * the SDK's API class records the app id, the request and the answer from the real sendReq, which
 * it still runs. Each test sends the init method on the share channel, then the share method with
 * the text, and checks the recorded values.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.lorlarel.xdzx.share.SharePlugin;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

import common.AppKeys;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShareManagerTest.ShadowWXApi.class)
public class ShareManagerTest {
    /**
     * The shadow annotation and directlyOn both name the implementation class by this string.
     */
    private static final String API = "com.tencent.mm.opensdk.openapi.BaseWXApiImplV10";

    /** Sees each request handed to the SDK, then lets the SDK itself answer it. */
    @Implements(className = API)
    public static class ShadowWXApi {
        /**
         * Static, so the test can read what the last sendReq saw without a handle on the shadow
         * instance.
         */
        static String appId;
        static SendMessageToWX.Req req;
        static Boolean answer;
        @RealObject Object api;

        @Implementation
        protected boolean sendReq(BaseReq baseReq) {
            // Read from the real object's appId field, which shows the id the plugin registered
            // with.
            appId = ReflectionHelpers.getField(api, "appId");
            req = (SendMessageToWX.Req) baseReq;
            // directlyOn runs the real method, so the answer is the SDK's own and not a stubbed
            // value.
            answer = Shadow.directlyOn(api, API, "sendReq", ClassParameter.from(BaseReq.class, baseReq));
            return answer;
        }
    }

    private void share(String method, String text, int scene) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlutterEngine engine = new FlutterEngine(activity);
        engine.getPlugins().add(new SharePlugin(activity));
        BinaryMessenger dart = engine.getDartExecutor().getBinaryMessenger();
        String channel = "com.lorlarel.xdzx/channel/share";
        // The init method is sent first on the same channel, with no arguments and no reply
        // handler.
        dart.send(channel, "com.lorlarel.xdzx/channel/ocr/init", null, null);
        HashMap<String, String> args = new HashMap<>();
        args.put("shareText", text);
        // No reply handler is given, so the checks below read what the shadow recorded and not a
        // channel reply.
        dart.send(channel, method, args, null);

        assertEquals(AppKeys.APP_ID, ShadowWXApi.appId);
        assertEquals(scene, ShadowWXApi.req.scene);
        assertEquals(text, ((WXTextObject) ShadowWXApi.req.message.mediaObject).text);
        // WeChat is not installed here: the SDK starts nothing and answers false.
        assertFalse(ShadowWXApi.answer);
        // No activity is started in the app, which matches the false answer.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wxSessionSharesTextToChat() {
        share("com.lorlarel.xdzx/channel/share/wx_session", "to a chat",
                SendMessageToWX.Req.WXSceneSession);
    }

    @Test
    public void wxCircleSharesTextToMoments() {
        share("com.lorlarel.xdzx/channel/ocr/wx_circle", "to moments",
                SendMessageToWX.Req.WXSceneTimeline);
    }
}
