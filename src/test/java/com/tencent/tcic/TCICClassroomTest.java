/*
 * Robolectric tests of the TCIC classroom wiring. setUp initialises TCICManager with user id "me"
 * and builds a TCICClassroomContainer whose listener is a proxy recording each called method name.
 * It also grabs the container web view's JavaScript bridge. Messages go in through
 * bridge.postMessage with a rising seqid, and ask polls the web view's last evaluated script until
 * the "cb(...)" answer for that seqid shows up. Other tests call the manager, InteractiveAction,
 * JsCallback, X5CoreManager and Logger directly and check the page calls, views, TRTCCloud flags
 * and files they produce.
 */
package com.tencent.tcic;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sun.net.httpserver.HttpServer;
import com.tencent.tcic.common.log.Logger;
import com.tencent.tcic.core.ITCICClassEventListener;
import com.tencent.tcic.core.model.InteractiveAction;
import com.tencent.tcic.core.model.jscallback.JsCallback;
import com.tencent.tcic.core.model.params.os.HostParams;
import com.tencent.tcic.core.model.params.os.SendMsgToWebViewParams;
import com.tencent.tcic.core.model.params.ui.RegistRenderParams;
import com.tencent.tcic.core.render.ui.TCICNativeUIManager;
import com.tencent.tcic.widgets.TCICClassroomContainer;
import com.tencent.tcic.widgets.TCICWebViewManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TCICClassroomTest {
    private final List<String> events = new ArrayList<>();
    private Application app;
    private TCICManager manager;
    private TCICClassroomContainer container;
    private TCICClassroomContainer.JsBridge bridge;
    private int seq;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(TCICInitProvider.class, "com.lorlarel.xdzx.tcicinitprovider");
        manager = TCICManager.getInstance();
        manager.init(app);
        manager.getConfig().setUserId("me");
        container = new TCICClassroomContainer(app, (ITCICClassEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ITCICClassEventListener.class}, (p, m, a) -> events.add(m.getName()) ? null : null));
        bridge = (TCICClassroomContainer.JsBridge) shadowOf(container.getWebView()).getJavascriptInterface(TCICClassroomContainer.BRIDGE_NAME);
    }

    private String msg(String module, String action, String params) {
        // Each call bumps seq, so every message has its own seqid and ask can tell its answer
        // apart from earlier ones.
        return String.format("{\"head\":{\"module\":\"%s\",\"action\":\"%s\",\"seqid\":%d},\"params\":%s,\"jscontext\":{\"ctx\":1},\"nativecb\":\"cb\"}",
                module, action, ++seq, params);
    }

    private void send(String module, String action, String params) {
        bridge.postMessage(msg(module, action, params));
        shadowOf(getMainLooper()).idle();
    }

    /** Sends a message and returns the JsCallback JSON the page's "cb" receives for it. */
    private JSONObject ask(String module, String action, String params) throws Exception {
        send(module, action, params);
        // The closing brace keeps seqid 1 from matching an answer for 12: "seqid":1} is not inside
        // "seqid":12}.
        String head = "\"seqid\":" + seq + "}";
        // Polling covers answers that are not yet evaluated when send's idle returns.
        waitFor(() -> lastJs().startsWith("cb(") && lastJs().contains(head));
        // Strips the leading "cb(" and the trailing ")" to leave the callback JSON.
        return new JSONObject(lastJs().substring(3, lastJs().length() - 1));
    }

    private String lastJs() {
        // String.valueOf turns a null (nothing evaluated yet) into "null", so the startsWith check
        // in ask fails instead of throwing.
        return String.valueOf(shadowOf(container.getWebView()).getLastEvaluatedJavascript());
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 500 rounds of 20 ms, about ten seconds, idling the main looper each round so
        // posted work runs. The final assert fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private String readLog() throws Exception {
        return new String(Files.readAllBytes(new File(app.getFilesDir(), "tiw_tcic_sdk.log").toPath()));
    }

    private static String layout(String userId, int viewType, int top) {
        // Every layout shares left 5, width 100 and height 80; only the user, view type and top
        // margin vary, and tests tell views apart by their top margin.
        return "{\"userId\":\"" + userId + "\",\"viewType\":" + viewType + ",\"extInfo\":{\"left\":5,\"top\":" + top
                + ",\"width\":100,\"height\":80}}";
    }

    private static int topOf(View view) {
        return ((FrameLayout.LayoutParams) view.getLayoutParams()).topMargin;
    }

    @Test
    public void initSetsUpManagersAndWorker() throws Exception {
        assertNotNull(manager.getVideoManager().getTRTCCloud());
        assertNotNull(manager.getOsManager());
        assertNotNull(manager.getQLiveManager());
        assertSame(container, ((TCICNativeUIManager) manager.getUiManager()).getVideoContainer());
        CountDownLatch ran = new CountDownLatch(1);
        String[] thread = new String[1];
        // Shows that work handed to runOnWorkerThread runs on a thread named "TCICManagerThread";
        // the latch waits up to five seconds.
        manager.runOnWorkerThread(() -> {
            thread[0] = Thread.currentThread().getName();
            ran.countDown();
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertEquals("TCICManagerThread", thread[0]);
    }

    @Test
    public void pageMessagesReachHandlersAndAnswerThePage() throws Exception {
        JSONObject answer = ask("os", "getNativeParams", "{}");
        assertEquals(0, answer.getJSONObject("errinfo").getInt("errcode"));
        // The jscontext sent with every message ({"ctx":1}) comes back unchanged in the answer.
        assertEquals(1, answer.getJSONObject("jscontext").getInt("ctx"));
        assertEquals(app.getPackageName(), answer.getJSONObject("retval").getString("appBundleId"));
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        assertTrue(ask("os", "checkNetworkPermission", "{}").getJSONObject("retval").getBoolean("networkAuth"));
        String ip = ask("os", "getHostAddress", "{\"host\":\"localhost\"}").getJSONObject("retval").getString("ip");
        assertEquals(InetAddress.getByName("localhost").getHostAddress(), ip);
        // A name under .invalid cannot resolve, so the answer carries errcode -1 and no retval.
        answer = ask("os", "getHostAddress", "{\"host\":\"no-such-host.invalid\"}");
        assertEquals(-1, answer.getJSONObject("errinfo").getInt("errcode"));
        assertFalse(answer.has("retval"));
        ask("os", "openOSBrowser", "{\"url\":\"http://127.0.0.1/page\"}");
        assertEquals("http://127.0.0.1/page", shadowOf(app).getNextStartedActivity().getDataString());
        send("os", "onGetClassInfo", "{\"sdkAppId\":42,\"webSdkVersion\":\"2.1\"}");
        assertEquals(42, manager.getConfig().getSdkAppId());
        send("os", "onPageFinished", "{\"forceUpdateFunc\":\"upd\"}");
        // Only onPageFinished is forwarded to the listener; none of the earlier messages called
        // it.
        assertEquals(List.of("onPageFinished"), events);
        send("os", "disableWebViewLog", "{}");
        assertFalse(TCICWebChromeClient.consoleLogEnabled);
        send("os", "noSuchAction", "{}");
        // An unknown action gets code -2 and "not support action" written to the SDK log file.
        assertTrue(readLog().matches("(?s).*noSuchAction +-2 not support action.*"));
    }

    @Test
    public void userLayoutsPlaceOneViewPerUserAndType() throws Exception {
        TRTCCloud trtc = manager.getVideoManager().getTRTCCloud();
        // Clears these TRTCCloud fields so that the removals below have to set localPreviewStopped
        // and localAudioStopped themselves.
        trtc.localAudioMuted = trtc.localPreviewStopped = trtc.localAudioStopped = false;
        send("ui", "registerRender", "{\"addRender\":\"add\",\"removeRender\":\"rm\"}");
        assertEquals("rm", manager.getConfig().getRenderCallback().getRemoveRender());
        send("ui", "addOrUpdateUserLayout", layout("u2", 1, 10));
        send("ui", "addOrUpdateUserLayout", layout("me", 0, 20));
        // The container's first child comes before the two video views, so u2 type 1 is child 1
        // and me type 0 is child 2.
        assertEquals(3, container.getChildCount());
        View remote = container.getChildAt(1);
        assertEquals(10, topOf(remote));
        assertEquals(20, topOf(container.getChildAt(2)));
        // The same user with another view type adds a fourth child instead of moving the first
        // one.
        send("ui", "addOrUpdateUserLayout", layout("me", 1, 40));
        assertEquals(40, topOf(container.getChildAt(3)));
        send("ui", "addOrUpdateUserLayout", layout("u2", 1, 30));
        assertEquals(4, container.getChildCount());
        // Repeating a user and type moves the existing view in place: the count stays 4 and
        // remote's top changes from 10 to 30.
        assertEquals(30, topOf(remote));
        assertSame(remote, manager.getUiManager().getVideoView("u2", 1));

        ClassSettings.getInstance().setCamera(true);
        ClassSettings.getInstance().setMic(false);
        manager.getUiManager().setLocalMute(true);
        // With camera on and mic off in ClassSettings, setLocalMute(true) mutes local video while
        // local audio stays unmuted.
        assertTrue(trtc.localVideoMuted);
        assertFalse(trtc.localAudioMuted);
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(UiManager.ACTION_KEYBOARD_EVENT).putExtra("height", 300));
        shadowOf(getMainLooper()).idle();
        assertEquals(300, container.getPaddingBottom());

        send("ui", "removeUserLayout", layout("u2", 1, 30));
        // Removing a remote layout leaves the local preview running.
        assertFalse(trtc.localPreviewStopped);
        send("ui", "removeUserLayout", layout("me", 0, 20));
        assertEquals(2, container.getChildCount());
        assertNull(manager.getUiManager().getLocalLayoutParams());
        // Removing the local type-0 layout drops it from the container, clears the local layout
        // params, and stops local preview and audio; the me type-1 view remains.
        assertTrue(trtc.localPreviewStopped && trtc.localAudioStopped);
    }

    @Test
    public void managerCallsIntoThePage() throws Exception {
        RegistRenderParams regular = new RegistRenderParams();
        regular.setAddRender("add");
        regular.setRemoveRender("rm");
        RegistRenderParams qlive = new RegistRenderParams();
        qlive.setAddRender("qadd");
        manager.getConfig().setRenderCallback(regular);
        manager.getConfig().setQliveRenderCallback(qlive);
        // The regular callbacks serve view types 9 and 12 here, while type 10 goes to the qlive
        // add callback. Each call evaluates name({"userId":...,"viewType":...}).
        manager.onAddRenderCallback("u2", 9);
        assertEquals("add({\"userId\":\"u2\",\"viewType\":9})", lastJs());
        manager.onAddRenderCallback("u2", 10);
        assertEquals("qadd({\"userId\":\"u2\",\"viewType\":10})", lastJs());
        manager.onRemoveRenderCallback("u2", 12);
        assertEquals("rm({\"userId\":\"u2\",\"viewType\":12})", lastJs());

        manager.getConfig().getClassConfig().setHtmlUrl("http://127.0.0.1/class");
        send("os", "onPageFinished", "{\"forceUpdateFunc\":\"upd\"}");
        // After onPageFinished stored "upd" as the force-update function, a cache update
        // completion calls it with force 1. The prepared web view then loads the class URL with an
        // empty env and the core version appended.
        manager.onTIWCacheUpdateResourceCompleted(1);
        assertEquals("upd({\"force\":1})", lastJs());
        assertEquals("http://127.0.0.1/class?env=&coreVersion=" + TCICConstants.CORE_VERSION,
                shadowOf(TCICWebViewManager.getInstance().getPrepareView()).getLastLoadedUrl());

        // sendCustomMsg stores onCustom as the receiver, and sendCustomMessage wraps its text as
        // {"action":...}.
        send("custom", "sendCustomMsg", "{\"recvCallBack\":\"onCustom\"}");
        manager.sendCustomMessage("hello");
        assertEquals("onCustom({\"action\":\"hello\"})", lastJs());
    }

    @Test
    public void x5CoreIsFetchedAndChecked() throws Exception {
        byte[] core = "x5-core".getBytes();
        // Port 0 lets the system pick a free port, which is read back through getAddress when
        // building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/core", exchange -> {
            exchange.sendResponseHeaders(200, core.length);
            exchange.getResponseBody().write(core);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/core";
            List<Object> results = new ArrayList<>();
            manager.initX5Core(url, new TBSSdkManageCallback() {
                public void onSuccess() {
                    results.add("ok");
                }

                public void onFailed(int code, String msg) {
                    results.add(code);
                }
            });
            List<Integer> statuses = new ArrayList<>();
            // The listener is added after initX5Core yet still sees both statuses: downloading,
            // then installed.
            manager.addX5Listener(statuses::add);
            waitFor(() -> !results.isEmpty());
            assertEquals(List.of("ok"), results);
            assertEquals(List.of(X5CoreManager.STATUS_DOWNLOADING, X5CoreManager.STATUS_INSTALLED), statuses);
            assertTrue(manager.isX5InstallSuccess());
            // The download ends up under filesDir/x5/x5core.apk with exactly the served bytes.
            File file = new File(app.getFilesDir(), "x5/x5core.apk");
            assertArrayEquals(core, Files.readAllBytes(file.toPath()));

            X5CoreManager x5 = new X5CoreManager.Builder(app).build();
            x5.setMainHandler(new Handler(getMainLooper()));
            // With this third argument the update ends in STATUS_FAILED and leaves neither a file
            // nor an install.
            x5.update(url, file.getPath(), "0123456789abcdef0123456789abcdef");
            waitFor(() -> x5.getStatus() == X5CoreManager.STATUS_FAILED);
            assertFalse(x5.hasFile() || x5.isInstallSuccess());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void loggerWritesRecordsUnderFileDir() throws Exception {
        Logger.initLogger(app);
        Logger.e("LogTest", "jobF", "param-f", 7, "desc-f");
        // The expected record layout: tag in brackets, job, param, two spaces, code, then
        // description.
        assertTrue(readLog().contains("[LogTest] jobF param-f  7 desc-f"));
    }

    @Test
    public void interactiveActionPicksParamsByAction() throws Exception {
        InteractiveAction action = new InteractiveAction().parse(new JSONObject(msg("os", "getHostAddress", "{\"host\":\"h\"}")));
        assertEquals("h", ((HostParams) action.getParams()).getHost());
        assertEquals("{\"ctx\":1}", action.getJsContextString());
        TRTCCloudDef.TRTCVideoEncParam enc = (TRTCCloudDef.TRTCVideoEncParam) new InteractiveAction().parse(new JSONObject(
                msg("trtc", "setVideoEncoderParam", "{\"videoFps\":\"\",\"videoBitrate\":900,\"resMode\":1}"))).getParams();
        assertEquals(0, enc.videoFps);
        assertEquals(900, enc.videoBitrate);
        assertEquals(1, enc.videoResolutionMode);
        SendMsgToWebViewParams toWeb = (SendMsgToWebViewParams) new InteractiveAction().parse(new JSONObject(
                msg("os", "sendMsgToWebView", "{\"webId\":\"w\",\"message\":{\"a\":1}}"))).getParams();
        assertEquals("w", toWeb.getWebId());
        // The message object is kept as its JSON text.
        assertEquals("{\"a\":1}", toWeb.getMessage());
        // An action with no known params type leaves getParams null even when params are present.
        assertNull(new InteractiveAction().parse(new JSONObject(msg("os", "noSuchAction", "{\"host\":\"h\"}"))).getParams());
        assertEquals("UserLayoutParams{userId='u1', viewType=0, PositionInfo=null}", new InteractiveAction().parse(new JSONObject(
                msg("ui", "removeUserLayout", "{\"userId\":\"u1\",\"viewType\":0}"))).getParams().toString());
    }

    @Test
    public void jsCallbackEchoesHeadAndContext() throws Exception {
        InteractiveAction action = new InteractiveAction().parse(new JSONObject(msg("os", "x", "{}")));
        JSONObject failed = new JsCallback(action, 3, "bad", null).toJsonObject();
        assertEquals("x", failed.getJSONObject("head").getString("action"));
        // errinfo carries the module from the head along with errcode and errmsg; a null retval
        // leaves the key out.
        assertEquals("{\"module\":\"os\",\"errcode\":3,\"errmsg\":\"bad\"}", failed.getJSONObject("errinfo").toString());
        assertEquals(1, failed.getJSONObject("jscontext").getInt("ctx"));
        assertFalse(failed.has("retval"));
        assertEquals(5, new JsCallback(action, 0, "", new JSONObject("{\"v\":5}")).toJsonObject().getJSONObject("retval").getInt("v"));
    }

    @Test
    public void rotateTypeMapsToOrientation() throws Exception {
        List<Integer> orientations = new ArrayList<>();
        manager.setActivityUtils(orientations::add);
        for (int type : new int[]{1, 2, 4, 0, 3}) {
            assertEquals(0, ask("os", "rotateDevice", "{\"rotateType\":" + type + "}").getJSONObject("errinfo").getInt("errcode"));
        }
        // Types map 1 to portrait, 2 to reverse portrait, 4 to reverse landscape, and both 0 and 3
        // to landscape; each request still answers errcode 0.
        assertEquals(List.of(SCREEN_ORIENTATION_PORTRAIT, SCREEN_ORIENTATION_REVERSE_PORTRAIT, SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
                SCREEN_ORIENTATION_LANDSCAPE, SCREEN_ORIENTATION_LANDSCAPE), orientations);
    }
}
