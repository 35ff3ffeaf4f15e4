/*
 * Serves as an abstract base for the video UI layer: it keeps video views and per-user layout
 * params in maps, and subclasses create and look up views. setup must supply the VideoManager
 * before setLocalMute is used, because that method reaches the TRTC cloud object through it.
 * release clears every map and the local layout and then drops the manager.
 */
package com.tencent.tcic;

import android.content.Context;

import com.tencent.tcic.core.model.params.ui.UserLayoutParams;
import com.tencent.tcic.core.render.ui.ITCICVideoView;

import java.util.HashMap;
import java.util.Map;

public abstract class UiManager {

    public static final String ACTION_KEYBOARD_EVENT = "com.tencent.tcic.core.render.ui.ACTION_KEYBOARD_EVENT";

    public UserLayoutParams localLayoutParams;

    public Context context;

    public VideoManager videoManager;

    public final Map<String, ITCICVideoView> videoViews = new HashMap<String, ITCICVideoView>();

    public final Map<String, UserLayoutParams> layoutParams = new HashMap<String, UserLayoutParams>();

    public UiManager setup(Context context, VideoManager videoManager) {
        this.context = context;
        this.videoManager = videoManager;
        return this;
    }

    public abstract ITCICVideoView createVideoView(String userId, int streamType);

    public abstract ITCICVideoView getVideoView(String userId, int streamType);

    /**
     * Re-keys the entries by userId, so two params with the same userId, such as different stream
     * types, collapse to whichever is iterated last. 32 is only the initial capacity.
     */
    public Map<String, UserLayoutParams> copyLayoutParams() {
        Map<String, UserLayoutParams> map = new HashMap<String, UserLayoutParams>(32);

        for (UserLayoutParams layoutParam : this.layoutParams.values()) {
            map.put(layoutParam.getUserId(), layoutParam);
        }

        return map;
    }

    /**
     * clear runs first and nulls localLayoutParams, so a later setLocalMute does nothing instead
     * of reaching the dropped manager.
     */
    public void release(){
        clear();
        videoManager = null;
    }

    /**
     * For example, userId "u1" and streamType 0 give "u1_0".
     */
    public static String buildKey(String userId, int streamType) {
        return userId + "_" + streamType;
    }

    public void clear() {
        videoViews.clear();
        layoutParams.clear();
        localLayoutParams = null;
    }

    public Map<String, ITCICVideoView> getVideoViews() {
        return videoViews;
    }

    public void onLayoutAdded(UserLayoutParams layoutParams) {
    }

    public void onLayoutRemoved(UserLayoutParams layoutParams) {
    }

    public Map<String, UserLayoutParams> getLayoutParams() {
        return layoutParams;
    }

    public UserLayoutParams getLocalLayoutParams() {
        return localLayoutParams;
    }

    /**
     * Acts only when a local layout exists. It mutes or unmutes video only if the camera flag is
     * on, and audio only if the mic flag is on; true mutes and false unmutes.
     */
    public void setLocalMute(boolean local) {
        if (localLayoutParams != null) {
            if (ClassSettings.getInstance().isCamera()) {
                videoManager.getTRTCCloud().muteLocalVideo(local);
            }
            if (ClassSettings.getInstance().isMic()) {
                videoManager.getTRTCCloud().muteLocalAudio(local);
            }
        }
    }

}
