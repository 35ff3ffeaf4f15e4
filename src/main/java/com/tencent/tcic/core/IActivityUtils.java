package com.tencent.tcic.core;

/**
 * Implemented by the screen showing the classroom.
 */
public interface IActivityUtils {

    /**
     * @param orientation an ActivityInfo.SCREEN_ORIENTATION_* value
     */
    void rotateDevice(int orientation);
}
