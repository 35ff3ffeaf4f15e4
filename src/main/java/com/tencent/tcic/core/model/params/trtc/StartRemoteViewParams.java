/*
 * Holds the user id and stream type for a remote view, with a toString. It does not extend
 * BaseParams.
 */
package com.tencent.tcic.core.model.params.trtc;

public class StartRemoteViewParams {
  private String userId;
  /**
   * streamType starts at 0 and userId at null until set.
   */
  private int streamType = 0;

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public int getStreamType() {
    return streamType;
  }

  public void setStreamType(int streamType) {
    this.streamType = streamType;
  }

  public String getUserId() {
    return userId;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("StartRemoteViewParams{");
    sb.append("userId='").append(userId).append('\'');
    sb.append(", streamType=").append(streamType);
    sb.append('}');
    return sb.toString();
  }
}
