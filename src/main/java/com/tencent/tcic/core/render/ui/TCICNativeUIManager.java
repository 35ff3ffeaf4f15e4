/*
 * Manages native video views for a class on top of UiManager: it caches one view per user and view
 * type, and hands views to a video container as layouts are added. It moves or removes those views
 * when layouts are updated or removed. setup must run first, because it stores the local user id
 * that every add and remove compares against, and it registers a keyboard receiver that release
 * later unregisters. For the local user, it also tracks the current local layout, stops preview
 * and audio on removal and mutes the enabled tracks on request. Soft-keyboard height broadcasts
 * arrive through the inner receiver and are passed to the container.
 */
package com.tencent.tcic.core.render.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.tcic.ITCICVideoContainerInterface;
import com.tencent.tcic.TCICManager;
import com.tencent.tcic.common.log.Logger;
import com.tencent.tcic.core.model.params.ui.UserLayoutParams;
import com.tencent.tcic.ClassSettings;
import com.tencent.tcic.UiManager;
import com.tencent.tcic.VideoManager;
import com.tencent.tcic.widgets.TCICTRTCVideoView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TCICNativeUIManager extends UiManager {
    public static final String TAG = "TCICNativeUIManager";
    /**
     * 主要Render容器View
     */
    public ITCICVideoContainerInterface videoContainer;

    /**
     * 键盘弹出监听器
     */
    public KeyboardEventBroadcastReceiver keyboardReceiver;

    public String selfUserId;

    /**
     * Keys of views already handed to the container, so each key is added at most once until it is
     * removed or clear runs.
     */
    public final Set<String> addedViewKeys = new HashSet<>();

    public TCICNativeUIManager(ITCICVideoContainerInterface videoContainer) {
        this.videoContainer = videoContainer;
    }

    @Override
    public ITCICVideoView getVideoView(String userId, int viewType) {
        String viewViewKey = UiManager.buildKey(userId, viewType);
        Logger.i(TAG, "getVideoView", "tag: " + viewViewKey + ", userId" + userId);
        // A cached view is reused and its user id refreshed, so repeated calls for the same key
        // return the same instance.
        ITCICVideoView view = videoViews.get(viewViewKey);
        if (view != null) {
            ((TCICTRTCVideoView) view).setUserId(userId);
            return view;
        }
        // A miss creates a black-backed view tagged with its key and caches it, so the next call
        // finds it.
        TCICTRTCVideoView videoView = new TCICTRTCVideoView(context);
        videoView.setBackgroundColor(Color.BLACK);
        videoView.setUserId(userId);
        videoView.setKey(viewViewKey);
        videoViews.put(viewViewKey, videoView);
        return videoView;
    }

    @Override
    public ITCICVideoView createVideoView(String userId, int viewType) {
        String viewKey = UiManager.buildKey(userId, viewType);
        // Takes the cached view for the key out of the cache and returns it, so a later
        // getVideoView for that key builds a fresh view.
        return videoViews.remove(viewKey);
    }

    @Override
    public Map<String, UserLayoutParams> getLayoutParams() {
        return layoutParams;
    }

    @Override
    public Map<String, UserLayoutParams> copyLayoutParams() {
        // Keyed by userId rather than getKey, so entries for one user with several view types
        // collapse to whichever is iterated last; the values are the same objects, not copies.
        Map<String ,UserLayoutParams> copiedLayout = new HashMap<String, UserLayoutParams>(32);
        for(UserLayoutParams layoutParams : layoutParams.values()) {
            copiedLayout.put(layoutParams.getUserId(), layoutParams);
        }
        return copiedLayout;
    }

    @Override
    public void release() {
        // The receiver registered in setup is dropped before the base release runs.
        unregisterKeyboardReceiver(context);
        super.release();
    }

    @Override
    public UserLayoutParams getLocalLayoutParams() {
        return localLayoutParams;
    }

    @Override
    public void clear() {
        super.clear();
        addedViewKeys.clear();
    }

    @Override
    public void onLayoutRemoved(UserLayoutParams v) {
        // containsValue matches by user id and view type, so a removal finds the stored entry
        // regardless of its position.
        if (layoutParams.containsValue(v)) { // 已移除不处理
            layoutParams.remove(v.getKey());
            // Fetches the cached view, or creates one if none is cached, so there is always a view
            // to pass to the container.
            TCICTRTCVideoView renderView = (TCICTRTCVideoView) getVideoView(v.getUserId(), v.getViewType());
            // selfUserId is set in setup; before setup this comparison throws a
            // NullPointerException.
            if (selfUserId.equals(v.getUserId())) {
                // Only view type 0 stops the local preview and audio, but the stored local layout
                // is cleared for any local view type.
                if (v.getViewType() == 0) {
                    videoManager.stopLocalPreview();
                    videoManager.stopLocalAudio();
                }
                localLayoutParams = null;
            }
            // Forgetting the key lets a later add for the same view hand it to the container
            // again.
            addedViewKeys.remove(v.getKey());
            videoContainer.removeVideoView(renderView);
        }
    }

    @Override
    public void onLayoutAdded(UserLayoutParams v) {
        Logger.i("TCICTRTCVideoManager", "updateLayout", v.toString());
        // An entry equal by user id and view type counts as already present, so a new position for
        // a known view goes to updateVideoView instead.
        if (!layoutParams.containsValue(v)) { // 第一次添加才触发
            layoutParams.put(v.getKey(), v);
            TCICTRTCVideoView renderView = (TCICTRTCVideoView) getVideoView(v.getUserId(), v.getViewType());
            // Remote users' views are added once per key, and the method returns early so the
            // local layout is never set for them.
            if (!selfUserId.equals(v.getUserId())) {
                if (!addedViewKeys.contains(v.getKey())) {
                    videoContainer.addVideoView(renderView, v);
                    addedViewKeys.add(v.getKey());
                }
                return;
            }
            // Local views are added once per key too. The stored local layout becomes v either way.
            if (!addedViewKeys.contains(v.getKey())) {
                videoContainer.addVideoView(renderView, v);
                addedViewKeys.add(v.getKey());
            }
            localLayoutParams = v;
        } else {
            // The stored entry is not replaced, so layoutParams keeps the first object added for
            // this key.
            videoContainer.updateVideoView(v);
        }
    }

    @Override
    public void setLocalMute(boolean mute) {
        // Muting has effect only while a local layout exists, and only the tracks enabled in
        // ClassSettings are muted or unmuted.
        if (localLayoutParams != null) {
            if (ClassSettings.getInstance().isCamera()) {
                videoManager.getTRTCCloud().muteLocalVideo(mute);
            }

            if (ClassSettings.getInstance().isMic()) {
                videoManager.getTRTCCloud().muteLocalAudio(mute);
            }
        }
    }

    public void setVideoContainer(ITCICVideoContainerInterface videoContainer) {
        // The keyboard receiver reads this field when a broadcast arrives, so a swapped container
        // gets later keyboard events.
        this.videoContainer = videoContainer;
    }

    @Override
    public UiManager setup(Context context, VideoManager videoManager) {
        super.setup(context, videoManager);
        // Captured once here; every later add and remove uses it to tell local views from remote
        // ones.
        selfUserId = TCICManager.getInstance().getConfig().getUserId();
        registerKeyboardReceiver(context);
        return this;
    }

    /**
     * 注册键盘弹出-广播监听器
     */
    public final void registerKeyboardReceiver(Context context) {
        // One receiver instance is kept across repeated calls, so unregistering removes the same
        // object that was registered.
        if (null == keyboardReceiver) {
            keyboardReceiver = new KeyboardEventBroadcastReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.tcic.core.render.ui.ACTION_KEYBOARD_EVENT");
        // LocalBroadcastManager delivers only in-process broadcasts sent through it with this
        // action.
        LocalBroadcastManager.getInstance(context).registerReceiver(keyboardReceiver, filter);
    }

    /**
     * 取消注册键盘弹出-广播监听器
     */
    public final void unregisterKeyboardReceiver(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(keyboardReceiver);
    }

    /**
     * 接收 soft keyboard 的高度，并通知 Render 容器
     */
    public class KeyboardEventBroadcastReceiver extends BroadcastReceiver {
        /**
         * Runs on each matching local broadcast and forwards the keyboard height to the current
         * container.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!action.equals("com.tencent.tcic.core.render.ui.ACTION_KEYBOARD_EVENT")) {
                Logger.i(TAG, "onReceive", "unsupport action:" + action);
                return;
            }
            // A broadcast without a "height" extra is treated as height 0.
            int height = intent.getIntExtra("height", 0);
            Logger.i(TAG, "onReceive", "soft keyboard height: " + height);
            // With no container the event is logged and dropped.
            if (videoContainer == null) {
                Logger.i(TAG, "onReceive", "mainRenderView is null");
                return;
            }
            videoContainer.onKeyboardHeightChanged(height);
        }
    }

    public ITCICVideoContainerInterface getVideoContainer() {
        return videoContainer;
    }
}
