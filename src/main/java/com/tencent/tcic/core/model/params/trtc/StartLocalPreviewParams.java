/*
 * Stores which camera to use as an int and exposes it as a boolean.
 */
package com.tencent.tcic.core.model.params.trtc;

import com.tencent.tcic.core.model.params.BaseParams;

public class StartLocalPreviewParams extends BaseParams {
  private int frontCamera;

  /**
   * Only the value 1 gives true; 0, 2 or -1 all return false.
   */
  public boolean isFrontCamera() {
    return frontCamera == 1;
  }

  public void setFrontCamera(int frontCamera) {
    this.frontCamera = frontCamera;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("StartLocalPreviewParams{");
    sb.append("frontCamera=").append(frontCamera);
    sb.append('}');
    return sb.toString();
  }
}
