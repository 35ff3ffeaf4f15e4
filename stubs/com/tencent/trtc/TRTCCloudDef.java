package com.tencent.trtc;

/**
 * Plain stand-in for the real-time audio/video service's definitions: the video encoder settings
 * the classroom page sends.
 */
public class TRTCCloudDef {

    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode;
        public int videoFps;
        public int videoBitrate;
    }
}
