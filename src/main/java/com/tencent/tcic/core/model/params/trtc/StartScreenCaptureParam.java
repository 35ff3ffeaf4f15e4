/*
 * Holds screen capture encoder settings: resolution, resolution mode, frame rate, a target
 * bitrate, a minimum bitrate, and whether resolution may be adjusted. Each has a getter and
 * setter, and toString prints them in declaration order.
 */
package com.tencent.tcic.core.model.params.trtc;

import com.tencent.tcic.core.model.params.BaseParams;

public class StartScreenCaptureParam extends BaseParams {
  /**
   * All ints start at 0 and enableAdjustRes at false, and every setter stores its value as given.
   */
  private int videoResolution;
  private int resMode;
  private int videoFps;
  private int videoBitrate;
  /**
   * The two bitrate setters are independent, so setting videoBitrate to 500 and minVideoBitrate to
   * 800 keeps both numbers as given.
   */
  private int minVideoBitrate;
  private boolean enableAdjustRes;

  public int getMinVideoBitrate() {
    return minVideoBitrate;
  }

  public int getResMode() {
    return resMode;
  }

  public int getVideoFps() {
    return videoFps;
  }

  public int getVideoBitrate() {
    return videoBitrate;
  }

  public int getVideoResolution() {
    return videoResolution;
  }

  public void setMinVideoBitrate(int minVideoBitrate) {
    this.minVideoBitrate = minVideoBitrate;
  }

  public void setResMode(int resMode) {
    this.resMode = resMode;
  }

  public void setVideoFps(int videoFps) {
    this.videoFps = videoFps;
  }

  public void setVideoBitrate(int videoBitrate) {
    this.videoBitrate = videoBitrate;
  }

  public void setVideoResolution(int videoResolution) {
    this.videoResolution = videoResolution;
  }

  public void setEnableAdjustRes(boolean enableAdjustRes) {
    this.enableAdjustRes = enableAdjustRes;
  }

  public boolean isEnableAdjustRes() {
    return enableAdjustRes;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("StartScreenCaptureParam{");
    sb.append("videoResolution=").append(videoResolution);
    sb.append(", resMode=").append(resMode);
    sb.append(", videoFps=").append(videoFps);
    sb.append(", videoBitrate=").append(videoBitrate);
    sb.append(", minVideoBitrate=").append(minVideoBitrate);
    sb.append(", enableAdjustRes=").append(enableAdjustRes);
    sb.append('}');
    return sb.toString();
  }
}
