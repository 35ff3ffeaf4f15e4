/*
 * Hosts the classroom page and lays the native video views over it as absolutely placed boxes.
 * Page messages come through the JsBridge on a WebView thread, are moved to the main thread,
 * parsed into an action and dispatched by module, while scripts back to the page are always run on
 * the main thread. Video views are tracked by key in a map so that later layout updates can find
 * them.
 */
package com.tencent.tcic.widgets;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.tencent.tcic.ITCICVideoContainerInterface;
import com.tencent.tcic.OSMsgRouter;
import com.tencent.tcic.TCICManager;
import com.tencent.tcic.UIMsgRouter;
import com.tencent.tcic.common.log.Logger;
import com.tencent.tcic.core.IEvaluateJsListener;
import com.tencent.tcic.core.ITCICClassEventListener;
import com.tencent.tcic.core.model.InteractiveAction;
import com.tencent.tcic.core.model.params.custom.SendCustomMsgParams;
import com.tencent.tcic.core.model.params.ui.UserLayoutParams;
import com.tencent.tcic.core.render.ui.ITCICVideoView;
import com.tencent.tcic.TCICWebChromeClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The classroom view: the page's WebView with the native video views laid over it. The page posts
 * its messages to the bridge (window.TCICNative.postMessage(json)); they are handed to the OS or UI
 * router by the head's module ("os", "ui"), and answers come back through evaluateJs. Creating the
 * container makes it TCICManager's classroom and video container; release() undoes that.
 */
public class TCICClassroomContainer extends FrameLayout implements IEvaluateJsListener, ITCICVideoContainerInterface {
    private static final String TAG = "TCICClassroomContainer";
    public static final String BRIDGE_NAME = "TCICNative";
    private final WebView webView;
    private final OSMsgRouter osMsgRouter;
    private final UIMsgRouter uiMsgRouter;
    /**
     * Video views by key, so updateVideoView can find a view from its layout alone.
     */
    private final Map<String, View> videoViews = new HashMap<>();
    /**
     * Set by the page's custom message; null until then, and sendCustomMessage does nothing before
     * it.
     */
    private String customMsgRecvFunc;

    public TCICClassroomContainer(Context context, ITCICClassEventListener listener) {
        super(context);
        webView = new WebView(context);
        // The page runs script and keeps DOM storage, so both are turned on before anything loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new TCICWebChromeClient());
        // Exposes postMessage to the page as window.TCICNative; only methods annotated with
        // JavascriptInterface are reachable.
        webView.addJavascriptInterface(new JsBridge(), BRIDGE_NAME);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        osMsgRouter = new OSMsgRouter(this, listener);
        uiMsgRouter = new UIMsgRouter(this, listener);
        // Registering here makes the container reachable through TCICManager as soon as it is
        // built, before any page is loaded.
        TCICManager.getInstance().setClassroomContainer(this);
        TCICManager.getInstance().setVideoRenderContainer(this);
    }

    public WebView getWebView() {
        return webView;
    }

    public void release() {
        // The manager forgets the container before its views are torn down, and the WebView is
        // destroyed only after it has left the layout.
        TCICManager.getInstance().setClassroomContainer(null);
        TCICManager.getInstance().setVideoRenderContainer(null);
        removeAllViews();
        videoViews.clear();
        webView.destroy();
    }

    /**
     * The page's way in. Called on a WebView thread, so the message is handled on the main thread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void postMessage(final String message) {
            // The WebView calls bridge methods off the main thread, while views and the WebView
            // may only be touched on it.
            TCICManager.getInstance().runOnMainThread(() -> handleMessage(message));
        }
    }

    private void handleMessage(String message) {
        try {
            // A message that is not valid JSON throws and is logged below with its text.
            InteractiveAction action = new InteractiveAction().parse(new JSONObject(message));
            String module = action.getHead().getModule();
            if ("os".equals(module)) {
                osMsgRouter.handleAction(action);
            } else if ("ui".equals(module)) {
                uiMsgRouter.handleAction(action);
            } else if ("custom".equals(module) && action.getParams() instanceof SendCustomMsgParams) {
                // The page names the function that sendCustomMessage calls.
                customMsgRecvFunc = ((SendCustomMsgParams) action.getParams()).getRecvCallBack();
            } else {
                Logger.w(TAG, "handleMessage", module, -2, "not support module");
            }
        } catch (JSONException e) {
            Logger.e(TAG, "handleMessage", message, -1, "message parse failed", e);
        }
    }

    @Override
    public void evaluateJs(final String script) {
        // WebView calls must happen on the main thread, so a call from any other thread is posted
        // there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null);
        } else {
            TCICManager.getInstance().runOnMainThread(() -> webView.evaluateJavascript(script, null));
        }
    }

    /**
     * Calls the page's custom message function with {"action":action}.
     */
    public void sendCustomMessage(String action) {
        // Until the page has named its function, the message is dropped with an error log.
        if (TextUtils.isEmpty(customMsgRecvFunc)) {
            Logger.e(TAG, "sendCustomMessage", action, -1, "custom message function not registered");
            return;
        }
        try {
            JSONObject message = new JSONObject();
            message.put("action", action);
            // JSONObject quotes and escapes the action, so action start with function onMsg runs
            // onMsg({"action":"start"}).
            evaluateJs(customMsgRecvFunc + "(" + message + ")");
        } catch (JSONException e) {
            Logger.e(TAG, "sendCustomMessage", action, -2, "message build failed", e);
        }
    }

    @Override
    public void addVideoView(ITCICVideoView view, UserLayoutParams layout) {
        videoViews.put(view.getKey(), (View) view);
        addView((View) view, toLayoutParams(layout));
    }

    @Override
    public void removeVideoView(ITCICVideoView view) {
        videoViews.remove(view.getKey());
        removeView((View) view);
    }

    @Override
    public void updateVideoView(UserLayoutParams layout) {
        View view = videoViews.get(layout.getKey());
        if (view != null) {
            view.setLayoutParams(toLayoutParams(layout));
        }
    }

    /**
     * Keeps the page above the soft keyboard.
     */
    @Override
    public void onKeyboardHeightChanged(int height) {
        // Bottom padding shrinks the space that the page and videos are laid out in by the
        // keyboard's height; 0 gives it back.
        setPadding(0, 0, 0, height);
    }

    /**
     * The page gives positions in CSS pixels, which are dp on the screen.
     */
    private LayoutParams toLayoutParams(UserLayoutParams layout) {
        // With density 2.0, a box at left 10, top 5, width 160.4 and height 90 becomes 20, 10, 321
        // and 180 pixels, each rounded to the nearest.
        float density = getResources().getDisplayMetrics().density;
        UserLayoutParams.PositionInfo position = layout.getPositionInfo();
        LayoutParams params = new LayoutParams(Math.round(position.getWidth() * density),
                Math.round(position.getHeight() * density));
        params.leftMargin = Math.round(position.getLeft() * density);
        params.topMargin = Math.round(position.getTop() * density);
        return params;
    }
}
