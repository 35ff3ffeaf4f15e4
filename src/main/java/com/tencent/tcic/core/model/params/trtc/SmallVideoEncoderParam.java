/*
 * Holds video encoder settings: resolution, resolution mode, frame rate, bitrate, a type code, an
 * enable switch and an adjust-resolution switch, each with a getter and setter.
 */
package com.tencent.tcic.core.model.params.trtc;

import com.tencent.tcic.core.model.params.BaseParams;

public class SmallVideoEncoderParam extends BaseParams {
  /**
   * Every field starts at 0 or false, so enable stays off until setEnable(true) is called, and an
   * unset frame rate or bitrate reads back as 0.
   */
  private int videoResolution;
  private int resMode;
  private int videoFps;
  private int videoBitrate;
  private int type;
  private boolean enable;
  private boolean enableAdjustRes;

  public int getResMode() {
    return resMode;
  }

  public void setEnableAdjustRes(boolean enableAdjustRes) {
    this.enableAdjustRes = enableAdjustRes;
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

  public void setResMode(int resMode) {
    this.resMode = resMode;
  }

  public int getType() {
    return type;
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

  public void setEnable(boolean enable) {
    this.enable = enable;
  }

  public void setType(int type) {
    this.type = type;
  }

  public boolean isEnable() {
    return enable;
  }

  public boolean isEnableAdjustRes() {
    return enableAdjustRes;
  }
}
