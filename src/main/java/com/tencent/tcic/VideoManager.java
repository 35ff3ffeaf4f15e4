package com.tencent.tcic;

import android.content.Context;

import com.tencent.tcic.core.render.ui.TCICNativeUIManager;
import com.tencent.trtc.TRTCCloud;

/**
 * Video manager: owns the real-time audio/video client and the UiManager that lays the video views
 * out in the container.
 */
public class VideoManager {
    private Context context;
    private TRTCCloud trtcCloud;
    private UiManager uiManager;

    public void init(Context context) {
        this.context = context;
        this.trtcCloud = TRTCCloud.sharedInstance(context);
    }

    /**
     * Releases the UiManager and stops local capture.
     */
    public void release() {
        setVideoContainer(null);
        stopLocalPreview();
        stopLocalAudio();
    }

    /**
     * A new container gets a new UiManager, set up now so that it takes the current user as the
     * local one. null only releases the old one.
     */
    public void setVideoContainer(ITCICVideoContainerInterface container) {
        if (uiManager != null) {
            uiManager.release();
            uiManager = null;
        }
        if (container != null) {
            uiManager = new TCICNativeUIManager(container).setup(context, this);
        }
    }

    public UiManager getUiManager() {
        return uiManager;
    }

    public TRTCCloud getTRTCCloud() {
        return trtcCloud;
    }

    public void stopLocalPreview() {
        trtcCloud.stopLocalPreview();
    }

    public void stopLocalAudio() {
        trtcCloud.stopLocalAudio();
    }
}
