/*
 * Acts as an eagerly built singleton that wires the native side of a web-based classroom together.
 * init creates a worker thread, a main-thread handler and the video, QLive, OS and X5 core
 * managers, so calls that reach those managers or the stored context need init to have run first.
 * Render and cache events become JavaScript calls of the form name({json}), with the function name
 * taken from Config or from setCacheUpdateFunc, and are run through the classroom container set by
 * setClassroomContainer. Event listeners are held through weak references so that registering one
 * does not keep it alive.
 */
package com.tencent.tcic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.tencent.tcic.common.log.Logger;
import com.tencent.tcic.core.Config;
import com.tencent.tcic.core.IActivityUtils;
import com.tencent.tcic.core.model.params.ui.RegistRenderParams;
import com.tencent.tcic.tbs.listener.TbsInstallListener;
import com.tencent.tcic.widgets.TCICClassroomContainer;
import com.tencent.tcic.widgets.TCICWebViewManager;
import com.tencent.tiw.cache.TIWCacheListener;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class TCICManager implements TIWCacheListener {
    private static final String TAG = "TCICManager";
    /**
     * Created when the class loads; the constructor is private, so getInstance is the only way to
     * reach it.
     */
    private static final TCICManager INSTANCE = new TCICManager();
    private Context context;
    private Handler workerHandler;
    private Handler mainHandler;
    /**
     * Stays empty until setCacheUpdateFunc is called; while it is empty, cache completion does not
     * call into the page.
     */
    private String cacheUpdateFunc = "";
    private TCICClassroomContainer classroomContainer;
    private IActivityUtils activityUtils;
    private VideoManager videoManager;
    private X5CoreManager tbsSdkManage;
    private final Config config = new Config();
    /**
     * Neither add nor remove prunes entries whose referent has been collected, so such entries
     * stay in the list.
     */
    private List<WeakReference<TCICEventListener>> eventListeners = new ArrayList<>();
    private OSManager osManager;
    private QLiveManager qliveManager;

    private TCICManager() {
    }

    /**
     * Builds a JavaScript call from the registered add-render function name and runs it in the
     * classroom container. Without a container or a registered callback, it logs an error with
     * code -1 and returns.
     */
    private void postAddRenderCallback(final String id, final int viewType) {
        Log.i(TAG, "postAddRenderCallback userId: " + id + ", streamType: " + viewType);
        if (this.classroomContainer == null) {
            Logger.e(TAG, "postAddRenderCallback", "userId = " + id + ", streamType = " + viewType, -1, "evaluateJs null");
            return;
        }

        RegistRenderParams renderCallback;
        // A viewType of 10 or more selects the QLive callback; anything below selects the regular
        // one. For example, 10 goes to QLive and 1 goes to regular.
        if (viewType >= 10) {
            renderCallback = this.getConfig().getQliveRenderCallback();
        } else {
            renderCallback = this.getConfig().getRenderCallback();
        }
        if (renderCallback == null) {
            Logger.e(TAG, "postAddRenderCallback", "", -1, "RegistRenderParams not register");
            return;
        }

        try {
            String funcName = renderCallback.getAddRender();
            JSONObject jsonInfo = new JSONObject();
            jsonInfo.put("userId", id);
            jsonInfo.put("viewType", viewType);

            // For example, function name f, id "u1" and viewType 1 produce
            // f({"userId":"u1","viewType":1}).
            final String script = funcName + "(" + jsonInfo.toString() + ")";
            Logger.i(TAG, funcName, "render checkpoint [3]:" + script);
            this.classroomContainer.evaluateJs(script);
        } catch (Exception e) {
            Logger.e(TAG, "postAddRenderCallback", renderCallback.toString(), -2, "Exception happened when postAddRenderCallback", e);
        }
    }

    private void postRemoveRenderCallback(final String id, final int viewType) {
        Log.i(TAG, "postRemoveRenderCallback streamId: " + id + ", streamType: " + viewType);
        if (this.classroomContainer == null) {
            Logger.e(TAG, "postRemoveRenderCallback", "userId = " + id + ", streamType = " + viewType, -1, "evaluateJs null");
            return;
        }

        // Looks up only the regular render callback, whatever the viewType.
        RegistRenderParams renderCallback = getInstance().getConfig().getRenderCallback();
        if (renderCallback == null) {
            Logger.e(TAG, "postRemoveRenderCallback", "", -1, "RegistRenderParams not register");
            return;
        }

        try {
            String funcName = renderCallback.getRemoveRender();
            JSONObject jsonInfo = new JSONObject();
            jsonInfo.put("userId", id);
            jsonInfo.put("viewType", viewType);

            final String script = funcName + "(" + jsonInfo.toString() + ")";
            Logger.i(TAG, funcName, script);
            this.classroomContainer.evaluateJs(script);
        } catch (Exception e) {
            Logger.e(TAG, "postRemoveRenderCallback", renderCallback.toString(), -2, "Exception happened when postAddRenderCallback", e);
        }
    }

    /**
     * Compares against the live referents with equals, so adding the same listener again leaves
     * the list unchanged.
     */
    public void addTCICEventListener(TCICEventListener listener) {
        Logger.i(TAG, "addTCICEventListener");
        boolean exist = false;
        for (WeakReference<TCICEventListener> weakRef : this.eventListeners) {
            TCICEventListener i = weakRef.get();
            if (i != null && i.equals(listener)) {
                exist = true;
                break;
            }
        }
        if (!exist) {
            WeakReference<TCICEventListener> weakListener = new WeakReference<>(listener);
            this.eventListeners.add(weakListener);
        }
    }

    public int checkNetWorkPermission() {
        // Returns the platform's granted (0) or denied (-1) code. It relies on the context stored
        // by init.
        int checked = ContextCompat.checkSelfPermission(this.context, "android.permission.INTERNET");
        Logger.i(TAG, "checkNetWorkPermission=>code: " + checked);
        return checked;
    }

    /**
     * Starts a new thread for each lookup. On success it sends what=0, arg1 set to the elapsed
     * milliseconds and obj set to the first resolved address as text. When the host cannot be
     * resolved it sends what=-1 with only the elapsed time. For example, a 35 ms lookup gives what
     * 0 and arg1 35.
     */
    public void getHostAddress(final String host, final Handler resultHandler) {
        (new Thread(new Runnable() {
            @Override
            public void run() {
                long startTime = (new Date()).getTime();

                try {
                    InetAddress[] addresses = InetAddress.getAllByName(host);
                    resultHandler.sendMessage(resultHandler.obtainMessage(0, (int) ((new Date()).getTime() - startTime), 0, addresses[0].getHostAddress()));
                    return;
                } catch (UnknownHostException e) {
                    // unresolved host is reported below
                }
                resultHandler.sendMessage(resultHandler.obtainMessage(-1, (int) ((new Date()).getTime() - startTime)));
            }
        })).start();
    }

    public Handler getMainHandler() {
        // Created on first use here; init also replaces it with a fresh main-looper handler.
        if (this.mainHandler == null) {
            this.mainHandler = new Handler(Looper.getMainLooper());
        }

        return this.mainHandler;
    }

    /**
     * mainHandler is assigned before it is handed to tbsSdkManage. Moving that step later would
     * pass null. The first call starts the "TCICManagerThread"; every call replaces all managers.
     * context is stored last.
     */
    public void init(Context context) {
        Logger.initLogger(context);
        // The worker thread is created only once and survives repeated init calls.
        if (this.workerHandler == null) {
            HandlerThread thread = new HandlerThread("TCICManagerThread");
            thread.start();
            this.workerHandler = new Handler(thread.getLooper());
        }
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.videoManager = new VideoManager();
        this.videoManager.init(context);
        this.qliveManager = new QLiveManager();
        this.qliveManager.init(context);
        this.osManager = new OSManager();
        this.osManager.init(context);
        this.tbsSdkManage = (new X5CoreManager.Builder(context)).build();
        this.tbsSdkManage.setMainHandler(this.mainHandler);
        this.context = context;
    }

    public void initX5Core(String downloadUrl) {
        // Re-runs the full init with the provider's context before downloading, so every manager
        // is rebuilt. No install listener is passed.
        this.init(TCICInitProvider.context);
        this.tbsSdkManage.downloadAndInstall(downloadUrl, null);
    }

    @Override
    public void onTIWCacheCoursewareDownloaded(String id, int result, String errorMsg) {
    }

    @Override
    public void onTIWCacheFileDownloaded(String url, int result, String errorMsg) {
    }

    @Override
    public void onTIWCacheUpdateResourceCompleted(final int result) {
        Log.d(TAG, "onTIWCacheUpdateResourceCompleted: " + result + ", " + this.cacheUpdateFunc);
        // The prepare view is reloaded whenever a class config exists, even when no page callback
        // is set.
        TCICClassConfig cc = this.config.getClassConfig();
        if (cc != null) {
            TCICWebViewManager.getInstance().reloadPrepareView(this.context, cc.getCoreEnv(), cc.getCoreVersion());
        }

        // The page is notified only when both a container and a function name exist; otherwise an
        // error with code -1 is logged.
        if (this.classroomContainer != null && !TextUtils.isEmpty(this.cacheUpdateFunc)) {
            try {
                JSONObject jsonInfo = new JSONObject();
                // The cache result code is passed through unchanged as "force"; for example,
                // result 1 with function f gives f({"force":1}).
                jsonInfo.put("force", result);
                String script = this.cacheUpdateFunc + "(" + jsonInfo.toString() + ")";
                Logger.i(TAG, this.cacheUpdateFunc, script);
                this.classroomContainer.evaluateJs(script);
            } catch (Exception e) {
                Logger.e(TAG, "onTIWCacheUpdateResourceCompleted", this.cacheUpdateFunc, -2, "Exception happened when notifyCacheUpdate", e);
            }
        } else {
            Logger.e(TAG, "onTIWCacheUpdateResourceCompleted", "force = " + result + ", cacheUpdateFunc: " + this.cacheUpdateFunc, -1, "evaluateJs null");
        }

    }

    public void openBrower(String url) {
        // First targets the stock browser activity explicitly. If startActivity throws, for
        // example because that package is absent, it retries with a plain VIEW intent and lets the
        // system choose.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            // NEW_TASK is required because the stored context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            Logger.i(TAG, "openBrower=>" + url);
            this.context.startActivity(intent);
        } catch (Exception e) {
            Logger.e(TAG, "openBrower", e.toString());

            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Logger.i(TAG, "openBrower=>use default: " + url);
                this.context.startActivity(intent);
            } catch (Exception e2) {
                Logger.e(TAG, "openBrower", "openBrower=>use default: " + e2.toString());
            }
        }

    }

    public void postCallback() {
    }

    public void releaseTRTCResource() {
        Log.i(TAG, "releaseTRTCResource enter");
        this.videoManager.release();
    }

    /**
     * Removes the callbacks directly when already on the main looper; otherwise it posts the
     * removal to the main thread. A runnable that is already due may still run before the removal
     * executes.
     */
    public void removeCallbacks(final Runnable r) {
        if (this.mainHandler == null) {
            this.mainHandler = new Handler(Looper.getMainLooper());
        }

        if (this.mainHandler.getLooper() == Looper.myLooper()) {
            this.mainHandler.removeCallbacks(r);
        } else {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    TCICManager.this.mainHandler.removeCallbacks(r);
                }
            });
        }

    }

    /**
     * Removes only the first live entry equal to the listener; collected entries are skipped over.
     */
    public void removeTCICEventListener(TCICEventListener listener) {
        Logger.i(TAG, "removeTCICEventListener");
        Iterator<WeakReference<TCICEventListener>> iterator = this.eventListeners.iterator();

        while (iterator.hasNext()) {
            WeakReference<TCICEventListener> weakRef = iterator.next();
            TCICEventListener i = weakRef.get();
            if (i != null && i.equals(listener)) {
                iterator.remove();
                break;
            }
        }

    }

    /**
     * Works only after setActivityUtils; otherwise it logs an error and does nothing.
     */
    public void rotateDevice(int degree) {
        if (this.activityUtils != null) {
            this.activityUtils.rotateDevice(degree);
        } else {
            Logger.e(TAG, "rotateDevice", "activity Utils not found", -1, "activity Utils not found");
        }

    }

    /**
     * Always posts, even from the main thread, so r runs on a later loop pass and never inline.
     */
    public void runOnMainThread(Runnable r) {
        if (this.mainHandler == null) {
            this.mainHandler = new Handler(Looper.getMainLooper());
        }

        this.mainHandler.post(r);
    }

    /**
     * Falls back to creating the worker thread if init() has not run. A later init() keeps this
     * handler.
     */
    public void runOnWorkerThread(Runnable r) {
        // Like init, this creates the shared worker thread only if none exists yet.
        if (this.workerHandler == null) {
            HandlerThread thread = new HandlerThread("TCICManagerThread");
            thread.start();
            this.workerHandler = new Handler(thread.getLooper());
        }

        this.workerHandler.post(r);
    }

    public void sendCustomMessage(String action) {
        if (this.classroomContainer == null) {
            Log.e(TAG, "sendCustomData: TCICClassroomContainer not available");
        } else {
            this.classroomContainer.sendCustomMessage(action);
        }

    }

    public void initX5Core(String downloadUrl, TBSSdkManageCallback listener) {
        this.init(TCICInitProvider.context);
        this.tbsSdkManage.downloadAndInstall(downloadUrl, listener);
    }

    /**
     * delay is in milliseconds and is handed to postDelayed.
     */
    public void runOnMainThread(Runnable r, long delay) {
        if (this.mainHandler == null) {
            this.mainHandler = new Handler(Looper.getMainLooper());
        }

        this.mainHandler.postDelayed(r, delay);
    }

    private void initX5Core(String downloadUrl, String filePath, String md5) {
        this.tbsSdkManage.setUrl(downloadUrl);
        this.tbsSdkManage.setMd5(filePath);
        this.tbsSdkManage.setFilePath(md5);
    }

    /**
     * delay is in milliseconds; the worker thread is created first if it does not exist.
     */
    public void runOnWorkerThread(Runnable r, long delay) {
        if (this.workerHandler == null) {
            HandlerThread thread = new HandlerThread("TCICManagerThread");
            thread.start();
            this.workerHandler = new Handler(thread.getLooper());
        }

        this.workerHandler.postDelayed(r, delay);
    }

    private void downloadX5Core() {
        this.tbsSdkManage.install();
    }

    public static TCICManager getInstance() {
        return INSTANCE;
    }

    private int getX5CoreStatus() {
        return this.tbsSdkManage.getStatus();
    }

    private boolean hasX5CoreFile() {
        return this.tbsSdkManage.hasFile();
    }

    private void setX5FilePath(String coreFilePath) {
        this.tbsSdkManage.setFilePath(coreFilePath);
    }

    private void setX5Md5Url(String md5Url) {
        this.tbsSdkManage.setMd5(md5Url);
    }

    private void setX5Url(String downloadUrl) {
        this.tbsSdkManage.setUrl(downloadUrl);
    }

    private void updateX5Core(String downloadUrl, String filePath, String md5) {
        this.tbsSdkManage.update(downloadUrl, filePath, md5);
    }

    private void x5Install() {
        this.tbsSdkManage.install();
    }

    /**
     * tbsSdkManage is assigned only in init, so this and the other X5 methods need init to have
     * run.
     */
    public void addX5Listener(TbsInstallListener listener) {
        this.tbsSdkManage.addListener(listener);
    }

    public Config getConfig() {
        return this.config;
    }

    public OSManager getOsManager() {
        return this.osManager;
    }

    public QLiveManager getQLiveManager() {
        return this.qliveManager;
    }

    /**
     * Returns the live list itself, so changes a caller makes affect registration.
     */
    public List<WeakReference<TCICEventListener>> getTCICEventListeners() {
        return this.eventListeners;
    }

    /**
     * Goes through videoManager, which exists only after init.
     */
    public UiManager getUiManager() {
        return this.videoManager.getUiManager();
    }

    public VideoManager getVideoManager() {
        return this.videoManager;
    }

    public boolean isX5InstallSuccess() {
        return this.tbsSdkManage.isInstallSuccess();
    }

    public boolean isX5StaticMethod() {
        return this.tbsSdkManage.isStaticMethod();
    }

    public void onAddRenderCallback(final String id, final int viewType) {
        this.postAddRenderCallback(id, viewType);
    }

    public void onRemoveRenderCallback(final String id, final int viewType) {
        this.postRemoveRenderCallback(id, viewType);
    }

    public void removeX5Listener(TbsInstallListener listener) {
        this.tbsSdkManage.removeListener(listener);
    }

    /**
     * Resets only Config; ClassSettings and the managers are left as they are.
     */
    public void reset() {
        this.config.reset();
    }

    public void setActivityUtils(IActivityUtils activityUtils) {
        this.activityUtils = activityUtils;
    }

    public void setBackground(boolean isBackground) {
        this.config.setBackground(isBackground);
    }

    public void setCacheUpdateFunc(String cacheUpdateFunc) {
        this.cacheUpdateFunc = cacheUpdateFunc;
    }

    /**
     * Every script built by this class is run through this container; passing null makes those
     * paths log errors and skip.
     */
    public void setClassroomContainer(TCICClassroomContainer value) {
        this.classroomContainer = value;
    }

    public void setVideoRenderContainer(ITCICVideoContainerInterface videoRenderContainer) {
        this.videoManager.setVideoContainer(videoRenderContainer);
    }
}
