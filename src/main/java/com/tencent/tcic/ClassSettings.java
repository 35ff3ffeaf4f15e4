/*
 * Holds one process-wide set of classroom device and permission flags (camera facing, camera, mic,
 * beauty, mirror, mute, banned, drawable) plus an interactive type, created lazily through
 * getInstance. Callers toggle the flags with the setters and read them back with the getters.
 * UiManager.setLocalMute reads isCamera and isMic from here to decide which local tracks to mute.
 * reset restores the device and permission flags but keeps drawable and interactiveType.
 */
package com.tencent.tcic;

import android.util.Log;

public class ClassSettings {
    public static final int INTERACTIVE_TYPE_0 = 0;
    public static final int INTERACTIVE_TYPE_1 = 1;
    public static final int INTERACTIVE_TYPE_UNSET = -1;

    public static final String TAG = "ClassSetting";
    /**
     * volatile so that a thread taking the unlocked fast path in getInstance sees a fully
     * constructed object, not one whose fields are still being written.
     */
    public static volatile ClassSettings instance = null;
    /**
     * Used only as the monitor that serializes creation of the singleton.
     */
    public static final byte[] LOCK = new byte[1];
    public boolean front = true;
    public boolean camera;
    public boolean mic;
    public boolean beauty = false;
    public boolean mirror = false;
    public boolean mute = false;
    public boolean banned = false;
    public boolean drawable;

    /**
     * -1 means no interactive type has been chosen; 0 and 1 are the other named values.
     */
    public int interactiveType = INTERACTIVE_TYPE_UNSET;

    public ClassSettings() {
    }

    /**
     * The first null check skips locking once the instance exists. The second check, made inside
     * the lock, stops two threads that both saw null from each creating an instance.
     */
    public static ClassSettings getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ClassSettings();
                }
            }
        }
        return instance;
    }

    public void setBeauty(boolean value) {
        this.beauty = value;
    }

    public void setBanned(boolean value) {
        this.banned = value;
    }

    public boolean isBanned() {
        return this.banned;
    }

    public void setCamera(boolean value) {
        Log.i(TAG, "setCamera: " + value);
        this.camera = value;
    }

    public boolean isBeauty() {
        return this.beauty;
    }

    public boolean isCamera() {
        return this.camera;
    }

    public void setMirror(boolean value) {
        this.mirror = value;
    }

    public boolean isFront() {
        return this.front;
    }

    /**
     * front returns to true and every other device or permission flag returns to false; drawable
     * and interactiveType keep their current values.
     */
    public void reset() {
        this.front = true;
        this.camera = false;
        this.mic = false;
        this.beauty = false;
        this.mirror = false;
        this.mute = false;
        this.banned = false;
    }

    public void setInteractiveType(int type) {
        this.interactiveType = type;
    }

    public int getInteractiveType() {
        return this.interactiveType;
    }

    public void setDrawable(boolean drawable) {
        this.drawable = drawable;
    }

    public void setFront(boolean front) {
        this.front = front;
    }

    public void setMic(boolean value) {
        this.mic = value;
    }

    public boolean isDrawable() {
        return this.drawable;
    }

    public void setMute(boolean value) {
        this.mute = value;
    }

    public boolean isMic() {
        return this.mic;
    }

    // mic is on while the camera is off
    public boolean isMicEnabled() {
        return this.mic && !this.camera;
    }

    public boolean isMirror() {
        return this.mirror;
    }

    public boolean isMute() {
        return this.mute;
    }

    @Override
    public String toString() {
        return "ClassroomStatus{front=" + this.front + ", camera=" + this.camera + ", mic=" + this.mic
                + ", beauty=" + this.beauty + ", mirror=" + this.mirror + ", mute=" + this.mute
                + ", banned=" + this.banned + ", drawable=" + this.drawable + ", interactiveType=" + this.interactiveType + "}";
    }

}
