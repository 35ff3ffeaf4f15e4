/*
 * Holds local preview settings: render mode, rotation, encoder rotation, mirror, encoder mirror
 * and sensor mode. Each has a getter and setter, and a toString lists them all.
 */
package com.tencent.tcic.core.model.params.trtc;

import com.tencent.tcic.core.model.params.BaseParams;

public class LocalPreviewParams extends BaseParams {
  /**
   * The int fields start at -1 and keep it until their setter runs, so an unset value can be told
   * apart from a real 0.
   */
  private int mode = -1;
  private int rotation = -1;
  private int encoderRotation = -1;
  private int mirror = -1;
  /**
   * encoderMirror is the only boolean here and it defaults to true, while mirror is an int with a
   * -1 default, so the two are set and checked in different ways.
   */
  private boolean encoderMirror = true;
  private int sensorMode = -1;

  public int getEncoderRotation() {
    return encoderRotation;
  }

  public int getMirror() {
    return mirror;
  }

  public int getRotation() {
    return rotation;
  }

  public int getMode() {
    return mode;
  }

  public int getSensorMode() {
    return sensorMode;
  }

  public void setEncoderRotation(int encoderRotation) {
    this.encoderRotation = encoderRotation;
  }

  public void setMirror(int mirror) {
    this.mirror = mirror;
  }

  public void setRotation(int rotation) {
    this.rotation = rotation;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public void setSensorMode(int sensorMode) {
    this.sensorMode = sensorMode;
  }

  public void setEncoderMirror(boolean encoderMirror) {
    this.encoderMirror = encoderMirror;
  }

  public boolean isEncoderMirror() {
    return encoderMirror;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("LocalPreviewParams{");
    sb.append("mode=").append(mode);
    sb.append(", rotation=").append(rotation);
    sb.append(", encoderRotation=").append(encoderRotation);
    sb.append(", mirror=").append(mirror);
    sb.append(", encoderMirror=").append(encoderMirror);
    sb.append(", sensorMode=").append(sensorMode);
    sb.append('}');
    return sb.toString();
  }
}
