/*
 * Robolectric tests for TCICClassActivity. setUp configures TCICManager with class id 42, a splash
 * drawable and a local page URL, starts the activity, and keeps the content root plus the
 * classroom container at its first child. Tests post JSON "os" messages through the web view's
 * TCICNative JavaScript interface and idle the main looper so posted work runs. They then inspect
 * views, the activity, the last evaluated JavaScript or saved files.
 */
package com.tencent.tcic;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.tcic.core.render.ui.TCICNativeUIManager;
import com.tencent.tcic.widgets.TCICClassroomContainer;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TCICClassActivityTest {
    private TCICClassActivity activity;
    private FrameLayout root;
    private TCICClassroomContainer container;
    private int splash;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(TCICInitProvider.class, "com.lorlarel.xdzx.tcicinitprovider");
        Application app = RuntimeEnvironment.getApplication();
        TCICManager.getInstance().init(app);
        // Resolved by name at runtime; the start test compares it with the resource the splash
        // ImageView's drawable was created from.
        splash = app.getResources().getIdentifier("tcic_splash", "drawable", app.getPackageName());
        TCICManager.getInstance().getConfig().setClassId(42).setSplashResId(splash)
                .getClassConfig().setHtmlUrl("http://127.0.0.1/class.html");
        activity = Robolectric.buildActivity(TCICClassActivity.class).setup().get();
        root = (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        container = (TCICClassroomContainer) root.getChildAt(0);
    }

    /**
     * Builds the envelope the handlers read: a head with module "os", the action and seqid 1, the
     * raw params JSON, an empty jscontext and "cb" as the callback name. Idling afterwards runs
     * anything the handler posted to the main thread.
     */
    private void send(WebView webView, String action, String params) {
        ((TCICClassroomContainer.JsBridge) shadowOf(webView).getJavascriptInterface("TCICNative")).postMessage(
                "{\"head\":{\"module\":\"os\",\"action\":\"" + action + "\",\"seqid\":1},\"params\":" + params
                        + ",\"jscontext\":{},\"nativecb\":\"cb\"}");
        shadowOf(getMainLooper()).idle();
    }

    private void send(String action, String params) {
        send(container.getWebView(), action, params);
    }

    private String js(WebView webView) {
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    /** The answer's retval. */
    private JSONObject retval() throws Exception {
        String js = js(container.getWebView());
        // The answer is evaluated as cb(<json>), so dropping the first three characters and the
        // last one leaves the JSON; e.g. cb({"errinfo":{"errcode":0}}) becomes
        // {"errinfo":{"errcode":0}}.
        JSONObject answer = new JSONObject(js.substring(3, js.length() - 1));
        assertEquals(0, answer.getJSONObject("errinfo").getInt("errcode"));
        return answer.optJSONObject("retval");
    }

    private WebView openSub(String webId) {
        send("openSubWebView", "{\"webId\":\"" + webId + "\",\"x\":10,\"y\":20,\"width\":300,\"height\":200,"
                + "\"url\":\"http://127.0.0.1/" + webId + "\"}");
        return (WebView) root.getChildAt(root.getChildCount() - 1);
    }

    @Test
    public void startShowsPageUnderSplashAndRegistersWithManager() {
        assertEquals("http://127.0.0.1/class.html", shadowOf(container.getWebView()).getLastLoadedUrl());
        // Child 1 is the splash image laid over the container at child 0; once onPageFinished
        // arrives, only the container stays.
        assertEquals(splash, shadowOf(((ImageView) root.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertSame(container, ((TCICNativeUIManager) TCICManager.getInstance().getUiManager()).getVideoContainer());
        send("rotateDevice", "{\"rotateType\":1}");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        send("onPageFinished", "{\"forceUpdateFunc\":\"upd\"}");
        assertEquals(1, root.getChildCount());
    }

    @Test
    public void closeClosesTopmostWebViewThenScreen() {
        WebView first = openSub("w1");
        openSub("w2");
        // closeSubWebView with no webId removes the topmost sub view (w2), which leaves w1 on top.
        send("closeSubWebView", "{}");
        assertSame(first, root.getChildAt(root.getChildCount() - 1));
        send(first, "subWebViewRemoveSelf", "{}");
        assertFalse(activity.isFinishing());
        // Both sub views are gone, leaving the container and the splash image; closeWebView then
        // finishes the activity.
        assertEquals(2, root.getChildCount());
        send("closeWebView", "{}");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openSubWebViewPlacesUrlOrHtml() {
        WebView sub = openSub("w1");
        FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) sub.getLayoutParams();
        assertArrayEquals(new int[]{10, 20, 300, 200},
                new int[]{layout.leftMargin, layout.topMargin, layout.width, layout.height});
        assertEquals("http://127.0.0.1/w1", shadowOf(sub).getLastLoadedUrl());
        send("openSubWebView", "{\"webId\":\"w2\",\"htmlContent\":\"<p>hi</p>\"}");
        WebView html = (WebView) root.getChildAt(root.getChildCount() - 1);
        // With htmlContent and no url, the markup is loaded as data with a base URL.
        assertEquals("<p>hi</p>", shadowOf(html).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void sentMessageReachesNamedWebViewThroughRegisteredFunction() {
        WebView w1 = openSub("w1");
        WebView w2 = openSub("w2");
        send("registerMsgRecvFunc", "{\"msgRecvFunc\":\"onMsg\"}");
        // Only w1 receives the call, wrapped in the registered function name. w2 never evaluates
        // any script, so its last evaluated JavaScript is null.
        send("sendMsgToWebView", "{\"webId\":\"w1\",\"message\":{\"a\":1}}");
        assertEquals("onMsg({\"a\":1})", js(w1));
        assertNull(js(w2));
    }

    @Test
    public void keyboardHeightReachesPageFunction() {
        send("registerKeyBoardEventFunc", "{\"kbEventRecvFunc\":\"onKb\"}");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent(UiManager.ACTION_KEYBOARD_EVENT).putExtra("height", 300));
        shadowOf(getMainLooper()).idle();
        assertEquals("onKb({\"height\":300})", js(container.getWebView()));
        assertEquals(300, container.getPaddingBottom());
    }

    @Test
    public void systemAlertAnswersTappedIndex() throws Exception {
        send("openSystemAlert", "{\"title\":\"T\",\"message\":\"M\",\"actions\":[\"OK\",\"Cancel\"]}");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("T", shadowOf(dialog).getTitle().toString());
        assertEquals("M", shadowOf(dialog).getMessage().toString());
        // Actions map to buttons by index: "OK" is the positive button and "Cancel" the negative
        // one, so tapping the negative button answers index 1.
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, retval().getInt("index"));
    }

    @Test
    public void snapshotSlicesAreJoinedAndSaved() throws Exception {
        String data = "data:image/png;base64," + Base64.encodeToString("picture-bytes".getBytes(), Base64.NO_WRAP);
        String slice = "{\"snapId\":\"s\",\"snapName\":\"snap.png\",\"totalSlices\":2,\"sliceIndex\":%d,\"sliceData\":\"%s\"}";
        // The data URL is cut at character 20, inside its "data:image/png;base64," prefix, and
        // slice 1 is sent first. The first answer has no retval; only once slice 0 arrives is the
        // joined text decoded and written under snapName.
        send("saveSnapshot", String.format(slice, 1, data.substring(20)));
        assertNull(retval());
        send("saveSnapshot", String.format(slice, 0, data.substring(0, 20)));
        File file = new File(retval().getString("path"));
        assertEquals("snap.png", file.getName());
        assertEquals("picture-bytes", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void finishedResultIsSavedForTheClass() throws Exception {
        send("saveFinishedResult", "{\"result\":{\"score\":90}}");
        assertNull(retval());
        // The result is stored as a JSON string in the "tcic_finished_result" preferences, keyed
        // by the class id set in setUp, "42".
        assertEquals(90, new JSONObject(activity.getSharedPreferences("tcic_finished_result", 0)
                .getString("42", null)).getInt("score"));
    }

    @Test
    public void openSystemSettingOpensAppPage() {
        send("openSystemSetting", "{}");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
    }
}
