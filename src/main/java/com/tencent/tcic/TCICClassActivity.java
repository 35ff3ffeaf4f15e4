package com.tencent.tcic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.tcic.common.log.Logger;
import com.tencent.tcic.core.IActivityUtils;
import com.tencent.tcic.core.ITCICClassEventListener;
import com.tencent.tcic.core.model.InteractiveAction;
import com.tencent.tcic.core.model.params.os.OpenSubWebViewParams;
import com.tencent.tcic.core.model.params.os.OpenSystemAlertParams;
import com.tencent.tcic.core.model.params.os.RegistKeyBoardEventFuncParams;
import com.tencent.tcic.core.model.params.os.SaveFinishedResultParams;
import com.tencent.tcic.core.model.params.os.SaveSnapshotParam;
import com.tencent.tcic.widgets.TCICClassroomContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The classroom screen: shows the classroom container with the class page, the splash over it
 * until the page is ready, and the sub web views the page opens; it answers the page's OS requests
 * that need a screen.
 */
public class TCICClassActivity extends Activity implements ITCICClassEventListener, IActivityUtils {
    private static final String TAG = "TCICClassActivity";
    /**
     * The dialog's button slots, taken by the page's actions in order.
     */
    private static final int[] ALERT_BUTTONS = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE,
            AlertDialog.BUTTON_NEUTRAL};
    private FrameLayout rootView;
    private TCICClassroomContainer container;
    private MsgRouter pageAnswer;
    private ImageView splashView;
    /**
     * Open sub web views by webId, in opening order, so the last one is the topmost.
     */
    private final LinkedHashMap<String, WebView> subWebViews = new LinkedHashMap<>();
    private final Map<String, TreeMap<Integer, String>> snapshotSlices = new HashMap<>();
    private String msgRecvFunc;
    private String keyboardEventFunc;
    private int keyboardHeight;

    private final BroadcastReceiver sendMsgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            WebView webView = subWebViews.get(intent.getStringExtra("webId"));
            if (webView == null || TextUtils.isEmpty(msgRecvFunc)) {
                Logger.e(TAG, "sendMsgToWebView", intent.getStringExtra("webId"), -1, "no web view or function");
                return;
            }
            webView.evaluateJavascript(msgRecvFunc + "(" + intent.getStringExtra("message") + ")", null);
        }
    };

    private final BroadcastReceiver keyboardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.isEmpty(keyboardEventFunc)) {
                return;
            }
            // The page works in CSS pixels, which are dp on the screen.
            float density = getResources().getDisplayMetrics().density;
            container.evaluateJs(keyboardEventFunc + "({\"height\":"
                    + Math.round(intent.getIntExtra("height", 0) / density) + "})");
        }
    };

    private final ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher = this::checkKeyboardHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = new FrameLayout(this);
        container = new TCICClassroomContainer(this, this);
        pageAnswer = new MsgRouter(container, this);
        rootView.addView(container);
        splashView = new ImageView(this);
        splashView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        splashView.setImageResource(TCICManager.getInstance().getConfig().getSplashResId());
        rootView.addView(splashView);
        setContentView(rootView);
        TCICManager.getInstance().setActivityUtils(this);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(this);
        broadcasts.registerReceiver(sendMsgReceiver, new IntentFilter("sendMsgToWebView"));
        broadcasts.registerReceiver(keyboardReceiver, new IntentFilter(UiManager.ACTION_KEYBOARD_EVENT));
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
        container.getWebView().loadUrl(TCICManager.getInstance().getConfig().getClassConfig().getHtmlUrl());
    }

    @Override
    protected void onDestroy() {
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(this);
        broadcasts.unregisterReceiver(sendMsgReceiver);
        broadcasts.unregisterReceiver(keyboardReceiver);
        TCICManager.getInstance().setActivityUtils(null);
        for (WebView webView : subWebViews.values()) {
            webView.destroy();
        }
        subWebViews.clear();
        container.release();
        super.onDestroy();
    }

    /**
     * The keyboard's height is what the visible frame leaves uncovered at the bottom, beyond the
     * system bars; each change is broadcast on UiManager.ACTION_KEYBOARD_EVENT.
     */
    private void checkKeyboardHeight() {
        View decor = getWindow().getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        WindowInsets insets = decor.getRootWindowInsets();
        int height = Math.max(0, decor.getHeight() - frame.bottom - (insets == null ? 0 : insets.getStableInsetBottom()));
        if (height != keyboardHeight) {
            keyboardHeight = height;
            LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(new Intent(UiManager.ACTION_KEYBOARD_EVENT).putExtra("height", height));
        }
    }

    @Override
    public void rotateDevice(int orientation) {
        setRequestedOrientation(orientation);
    }

    /**
     * Closes the topmost web view: the last sub web view while one is open, else the screen.
     */
    @Override
    public void closeWebView() {
        if (subWebViews.isEmpty()) {
            finish();
            return;
        }
        String webId = new ArrayList<>(subWebViews.keySet()).get(subWebViews.size() - 1);
        WebView webView = subWebViews.remove(webId);
        rootView.removeView(webView);
        webView.destroy();
    }

    @Override
    public void closeSplashView() {
        rootView.removeView(splashView);
    }

    @Override
    public void onPageFinished() {
        closeSplashView();
    }

    @Override
    public void onRegistMsgRecvFunc(String msgRecvFunc) {
        this.msgRecvFunc = msgRecvFunc;
    }

    @Override
    public void onKeyBoardEventRegistered(InteractiveAction action) {
        keyboardEventFunc = ((RegistKeyBoardEventFuncParams) action.getParams()).getKeyboardEventMethod();
    }

    /**
     * Opens a web view over the page at the given place (CSS pixels, dp on the screen) with the
     * html content if given, else the url. The sub page reaches native through the same bridge.
     */
    @Override
    public void openSubWebView(InteractiveAction action) {
        OpenSubWebViewParams params = (OpenSubWebViewParams) action.getParams();
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(container.new JsBridge(), TCICClassroomContainer.BRIDGE_NAME);
        float density = getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(Math.round(params.getWidth() * density),
                Math.round(params.getHeight() * density));
        layout.leftMargin = Math.round(params.getX() * density);
        layout.topMargin = Math.round(params.getY() * density);
        rootView.addView(webView, layout);
        subWebViews.put(params.getWebId(), webView);
        if (TextUtils.isEmpty(params.getHtmlContent())) {
            webView.loadUrl(params.getUrl());
        } else {
            webView.loadDataWithBaseURL(params.getHtmlContentBaseUrl(), params.getHtmlContent(), "text/html", "utf-8",
                    null);
        }
    }

    /**
     * Shows the title and message with one button per action (a dialog has three button slots);
     * the page gets {"index":i} of the tapped action.
     */
    @Override
    public void onOpenSystemAlert(InteractiveAction action) {
        OpenSystemAlertParams params = (OpenSystemAlertParams) action.getParams();
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(params.getTitle())
                .setMessage(params.getMessage()).create();
        List<String> actions = params.getActions();
        for (int i = 0; i < actions.size() && i < ALERT_BUTTONS.length; i++) {
            final int index = i;
            dialog.setButton(ALERT_BUTTONS[i], actions.get(i), (d, which) -> answer(action, "index", index));
        }
        dialog.show();
    }

    /**
     * Keeps each slice until all totalSlices of the snapId are there, then joins them in
     * sliceIndex order, decodes the picture (base64, a data URL's prefix dropped) and saves it as
     * snapName in the app's pictures dir. Each slice is answered; the last with {"path":file}.
     */
    @Override
    public void onSaveSnapShot(InteractiveAction action) {
        SaveSnapshotParam params = (SaveSnapshotParam) action.getParams();
        TreeMap<Integer, String> slices = snapshotSlices.get(params.getSnapId());
        if (slices == null) {
            slices = new TreeMap<>();
            snapshotSlices.put(params.getSnapId(), slices);
        }
        slices.put(params.getSliceIndex(), params.getSliceData());
        if (slices.size() < params.getTotalSlices()) {
            pageAnswer.callback(action, 0, "", null);
            return;
        }
        snapshotSlices.remove(params.getSnapId());
        StringBuilder data = new StringBuilder();
        for (String slice : slices.values()) {
            data.append(slice);
        }
        String base64 = data.substring(data.indexOf(",") + 1);
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), params.getSnapName());
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(base64, Base64.DEFAULT));
        } catch (IOException | IllegalArgumentException e) {
            Logger.e(TAG, "saveSnapshot", params.getSnapId(), -1, "snapshot save failed", e);
            pageAnswer.callback(action, -1, e.toString(), null);
            return;
        }
        answer(action, "path", file.getAbsolutePath());
    }

    /**
     * Saves the finished class's result in the app's preferences under the class id.
     */
    @Override
    public void onSaveFinishedResult(InteractiveAction action) {
        SaveFinishedResultParams params = (SaveFinishedResultParams) action.getParams();
        getSharedPreferences("tcic_finished_result", MODE_PRIVATE).edit()
                .putString(String.valueOf(TCICManager.getInstance().getConfig().getClassId()), params.getResult())
                .apply();
        pageAnswer.callback(action, 0, "", null);
    }

    private void answer(InteractiveAction action, String key, Object value) {
        try {
            pageAnswer.callback(action, 0, "", new JSONObject().put(key, value));
        } catch (JSONException e) {
            pageAnswer.callback(action, -2, e.toString(), null);
        }
    }
}
