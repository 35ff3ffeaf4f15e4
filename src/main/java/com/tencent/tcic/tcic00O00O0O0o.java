package com.tencent.tcic;

import android.content.Context;

import com.tencent.tcic.core.render.ui.TCICNativeUIManager;
import com.tencent.trtc.TRTCCloud;

/**
 * Video manager: owns the real-time audio/video client and the UiManager that lays the video views
 * out in the container.
 */
public class tcic00O00O0O0o {
    private Context context;
    private TRTCCloud trtcCloud;
    private UiManager uiManager;

    public void tcic0000O000000o(Context context) {
        this.context = context;
        this.trtcCloud = TRTCCloud.sharedInstance(context);
    }

    /**
     * Releases the UiManager and stops local capture.
     */
    public void tcic0000O000000o() {
        tcic0000O000000o((ITCICVideoContainerInterface) null);
        tcic00O0000o();
        tcic00O0000o0o();
    }

    /**
     * A new container gets a new UiManager, set up now so that it takes the current user as the
     * local one. null only releases the old one.
     */
    public void tcic0000O000000o(ITCICVideoContainerInterface container) {
        if (uiManager != null) {
            uiManager.release();
            uiManager = null;
        }
        if (container != null) {
            uiManager = new TCICNativeUIManager(container).setup(context, this);
        }
    }

    public UiManager tcic000O00000oo() {
        return uiManager;
    }

    public TRTCCloud tcic000O00000Oo() {
        return trtcCloud;
    }

    public void tcic00O0000o() {
        trtcCloud.stopLocalPreview();
    }

    public void tcic00O0000o0o() {
        trtcCloud.stopLocalAudio();
    }
}
