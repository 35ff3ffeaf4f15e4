/*
 * Holds view settings for one remote user's stream: user id, render mode, rotation, mirror type
 * and stream type, plus a tag built from the user id and stream type.
 */
package com.tencent.tcic.core.model.params.trtc;

import com.tencent.tcic.core.model.params.BaseParams;
import com.tencent.tcic.util.Utils;

public class RemotePreviewParams extends BaseParams {
  private String userId;
  private int mode;
  private int rotation;
  private int mirrorType;
  private int streamType;

  public int getMirrorType() {
    return mirrorType;
  }

  public int getMode() {
    return mode;
  }

  public int getStreamType() {
    return streamType;
  }

  public int getRotation() {
    return rotation;
  }

  public void setMirrorType(int mirrorType) {
    this.mirrorType = mirrorType;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public void setStreamType(int streamType) {
    this.streamType = streamType;
  }

  public void setRotation(int rotation) {
    this.rotation = rotation;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  /**
   * Calls Utils.getTag with the current userId and streamType on every call rather than caching
   * the result, so the tag follows later setter calls. If setUserId was never called, null is
   * passed.
   */
  public String getTag() {
    return Utils.getTag(userId, this.streamType);
  }

  @Override
  public String toString() {
    return "RemotePreviewParams{"
        + "userId='"
        + userId
        + '\''
        + ", mode="
        + mode
        + ", rotation="
        + rotation
        + ", mirrorType="
        + mirrorType
        + ", streamType="
        + streamType
        + '}';
  }
}
