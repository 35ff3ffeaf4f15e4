package com.tencent.tcic.util;

public class Utils {

    /**
     * For example, ("u1", 0) gives "u1_0", the same key as UiManager.buildKey.
     */
    public static String getTag(String userId, int streamType) {
        return userId + "_" + streamType;
    }
}
