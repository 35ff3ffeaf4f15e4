/*
 * Carries the values used to enter a room: app id, user id, user signature, room id, role, scene,
 * and whether remote audio and video are received automatically. Unlike most classes in this
 * package, it does not extend BaseParams.
 */
package com.tencent.tcic.core.model.params.trtc;

public class EnterRoomParam {
  /**
   * The numeric fields start at 0 and userId and userSig at null until set. No setter validates
   * its argument.
   */
  private int sdkAppId;
  private String userId;
  private String userSig;
  private int roomId;
  private int role;
  private int appScene;
  /**
   * Both auto-receive flags default to true, so a caller must pass false to the setter to turn
   * either one off.
   */
  private boolean autoRecvAudio = true;
  private boolean autoRecvVideo = true;

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setUserSig(String userSig) {
    this.userSig = userSig;
  }

  public int getSdkAppId() {
    return sdkAppId;
  }

  public int getRoomId() {
    return roomId;
  }

  public int getAppScene() {
    return appScene;
  }

  public int getRole() {
    return role;
  }

  public void setSdkAppId(int sdkAppId) {
    this.sdkAppId = sdkAppId;
  }

  public void setRoomId(int roomId) {
    this.roomId = roomId;
  }

  public void setAppScene(int appScene) {
    this.appScene = appScene;
  }

  public void setRole(int role) {
    this.role = role;
  }

  public void setAutoRecvAudio(boolean autoRecvAudio) {
    this.autoRecvAudio = autoRecvAudio;
  }

  public void setAutoRecvVideo(boolean autoRecvVideo) {
    this.autoRecvVideo = autoRecvVideo;
  }

  public String getUserId() {
    return userId;
  }

  public String getUserSig() {
    return userSig;
  }

  public boolean isAutoRecvAudio() {
    return autoRecvAudio;
  }

  public boolean isAutoRecvVideo() {
    return autoRecvVideo;
  }

  @Override
  public String toString() {
    // Prints every field in declaration order, with the strings in quotes and null printed as
    // 'null'.
    final StringBuilder sb = new StringBuilder("EnterRoomParam{");
    sb.append("sdkAppId=").append(sdkAppId);
    sb.append(", userId='").append(userId).append('\'');
    sb.append(", userSig='").append(userSig).append('\'');
    sb.append(", roomId=").append(roomId);
    sb.append(", role=").append(role);
    sb.append(", appScene=").append(appScene);
    sb.append(", autoRecvAudio=").append(autoRecvAudio);
    sb.append(", autoRecvVideo=").append(autoRecvVideo);
    sb.append('}');
    return sb.toString();
  }
}
