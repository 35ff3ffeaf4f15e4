package com.tencent.trtc;

import android.content.Context;

/**
 * Plain stand-in for the real-time audio/video service's client: there is no camera, microphone
 * or network here; it only keeps the local mute and capture states it is told.
 */
public class TRTCCloud {
    private static TRTCCloud instance;
    public boolean localVideoMuted;
    public boolean localAudioMuted;
    public boolean localPreviewStopped;
    public boolean localAudioStopped;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public void muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void stopLocalPreview() {
        localPreviewStopped = true;
    }

    public void stopLocalAudio() {
        localAudioStopped = true;
    }
}
