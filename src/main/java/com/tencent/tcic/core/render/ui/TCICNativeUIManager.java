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
import com.tencent.tcic.tcic0000O000000o;
import com.tencent.tcic.tcic000O0000OOo;
import com.tencent.tcic.tcic00O00O0O0o;
import com.tencent.tcic.widgets.TCICTRTCVideoView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps one native video view per user and view type, adds it to the container on first layout,
 * and forwards keyboard height broadcasts to the container.
 */
public class TCICNativeUIManager extends tcic0000O000000o {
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
     * Keys of views already handed to the container, so repeated layouts do not add a view twice.
     */
    public final Set<String> addedViewKeys = new HashSet<>();

    public TCICNativeUIManager(ITCICVideoContainerInterface videoContainer) {
        this.videoContainer = videoContainer;
    }

    @Override
    public ITCICVideoView tcic000O00000Oo(String userId, int viewType) {
        String viewViewKey = tcic0000O000000o.tcic0000O000000o(userId, viewType);
        Logger.i(TAG, "getVideoView", "tag: " + viewViewKey + ", userId" + userId);
        // A cached view for the key is reused and given the current userId, so repeated calls
        // return the same instance.
        ITCICVideoView view = tcic000O00000o0.get(viewViewKey);
        if (view != null) {
            ((TCICTRTCVideoView) view).setUserId(userId);
            return view;
        }
        TCICTRTCVideoView videoView = new TCICTRTCVideoView(tcic0000O000000o_2);
        videoView.setBackgroundColor(Color.BLACK);
        videoView.setUserId(userId);
        videoView.setKey(viewViewKey);
        tcic000O00000o0.put(viewViewKey, videoView);
        return videoView;
    }

    @Override
    public ITCICVideoView tcic000O00000o0(String userId, int viewType) {
        String viewKey = tcic0000O000000o.tcic0000O000000o(userId, viewType);
        return tcic000O00000o0.remove(viewKey);
    }

    @Override
    public Map<String, UserLayoutParams> tcic000O00000o() {
        return tcic000O00000o;
    }

    @Override
    public Map<String, UserLayoutParams> tcic000O00000oO() {
        // The result is keyed by userId alone, so layouts of one user with different view types
        // collapse to whichever is iterated last.
        Map<String ,UserLayoutParams> copiedLayout = new HashMap<String, UserLayoutParams>(32);
        for(UserLayoutParams layoutParams : tcic000O00000o.values()) {
            copiedLayout.put(layoutParams.getUserId(), layoutParams);
        }
        return copiedLayout;
    }

    @Override
    public void tcic000O00000oo() {
        unregisterKeyboardReceiver(tcic0000O000000o_2);
        super.tcic000O00000oo();
    }

    @Override
    public UserLayoutParams tcic000O00000o0() {
        return tcic000O00000oO;
    }

    @Override
    public void tcic0000O000000o() {
        super.tcic0000O000000o();
        addedViewKeys.clear();
    }

    @Override
    public void tcic0000O000000o(UserLayoutParams v) {
        // Matching uses userId and viewType only. The view comes from the get-or-create path, so a
        // missing view is created before removal.
        if (tcic000O00000o.containsValue(v)) { // 已移除不处理
            tcic000O00000o.remove(v.getKey());
            TCICTRTCVideoView renderView = (TCICTRTCVideoView) tcic000O00000Oo(v.getUserId(), v.getViewType());
            // For the local user the stored local layout is cleared, so a later update adds the
            // view again.
            if (selfUserId.equals(v.getUserId())) {
                if (v.getViewType() == 0) {
                    tcic000O00000Oo.tcic00O0000o();
                    tcic000O00000Oo.tcic00O0000o0o();
                }
                tcic000O00000oO = null;
            }
            addedViewKeys.remove(v.getKey());
            videoContainer.removeVideoView(renderView);
        }
    }

    @Override
    public void tcic000O00000Oo(UserLayoutParams v) {
        Logger.i("TCICTRTCVideoManager", "updateLayout", v.toString());
        // A layout equal to a stored one only updates the container. Only a new one is stored and
        // may be added.
        if (!tcic000O00000o.containsValue(v)) { // 第一次添加才触发
            tcic000O00000o.put(v.getKey(), v);
            TCICTRTCVideoView renderView = (TCICTRTCVideoView) tcic000O00000Oo(v.getUserId(), v.getViewType());
            // Remote views are added at most once per key.
            if (!selfUserId.equals(v.getUserId())) {
                if (!addedViewKeys.contains(v.getKey())) {
                    videoContainer.addVideoView(renderView, v);
                    addedViewKeys.add(v.getKey());
                }
                return;
            }
            // The local view is added only while no local layout is stored. The stored layout
            // becomes v either way.
            if (tcic000O00000oO == null) {
                videoContainer.addVideoView(renderView, v);
                addedViewKeys.add(v.getKey());
            }
            tcic000O00000oO = v;
        } else {
            videoContainer.updateVideoView(v);
        }
    }

    @Override
    public void tcic0000O000000o(boolean mute) {
        // Mute applies only once a local layout exists. Video and audio each need their own
        // condition.
        if (tcic000O00000oO != null) {
            if (tcic000O0000OOo.tcic0000O000000o().tcic000O00000oo()) {
                tcic000O00000Oo.tcic000O00000Oo().muteLocalVideo(mute);
            }

            if (tcic000O0000OOo.tcic0000O000000o().tcic000O0000Oo0()) {
                tcic000O00000Oo.tcic000O00000Oo().muteLocalAudio(mute);
            }
        }
    }

    public void setVideoContainer(ITCICVideoContainerInterface videoContainer) {
        this.videoContainer = videoContainer;
    }

    @Override
    public tcic0000O000000o tcic0000O000000o(Context context, tcic00O00O0O0o config) {
        super.tcic0000O000000o(context, config);
        // Must run before any layout update, since updates compare against selfUserId.
        selfUserId = TCICManager.getInstance().getConfig().getUserId();
        registerKeyboardReceiver(context);
        return this;
    }

    /**
     * 注册键盘弹出-广播监听器
     */
    public final void registerKeyboardReceiver(Context context) {
        if (null == keyboardReceiver) {
            keyboardReceiver = new KeyboardEventBroadcastReceiver();
        }
        IntentFilter filter = new IntentFilter();
        // Must match the action string checked in onReceive.
        filter.addAction("com.tencent.tcic.core.render.ui.ACTION_KEYBOARD_EVENT");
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
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!action.equals("com.tencent.tcic.core.render.ui.ACTION_KEYBOARD_EVENT")) {
                Logger.i(TAG, "onReceive", "unsupport action:" + action);
                return;
            }
            // A broadcast without the extra reports height 0.
            int height = intent.getIntExtra("height", 0);
            Logger.i(TAG, "onReceive", "soft keyboard height: " + height);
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
