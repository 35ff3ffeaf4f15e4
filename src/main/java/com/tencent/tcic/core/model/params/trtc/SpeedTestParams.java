/*
 * Holds an app id, a user id and a user signature with plain getters and setters. It does not
 * extend BaseParams, and all three fields stay 0 or null until set.
 */
package com.tencent.tcic.core.model.params.trtc;

public class SpeedTestParams {
  private int sdkAppId;
  private String userId;
  private String userSig;

  public int getSdkAppId() {
    return sdkAppId;
  }

  public String getUserId() {
    return userId;
  }

  public void setSdkAppId(int sdkAppId) {
    this.sdkAppId = sdkAppId;
  }

  public void setUserSig(String userSig) {
    this.userSig = userSig;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getUserSig() {
    return userSig;
  }
}
