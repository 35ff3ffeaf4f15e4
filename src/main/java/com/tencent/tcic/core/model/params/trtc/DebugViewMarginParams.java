/*
 * Holds four int margins and a userId for a debug view, each with a plain getter and setter.
 */
package com.tencent.tcic.core.model.params.trtc;

import com.tencent.tcic.core.model.params.BaseParams;

public class DebugViewMarginParams extends BaseParams {
  /**
   * The margins start at 0 and userId at null until the setters are called. No setter checks
   * range, so negative values are kept as given.
   */
  private int bottom;
  private int left;
  private int top;
  private int right;
  private String userId;

  public int getBottom() {
    return bottom;
  }

  public int getLeft() {
    return left;
  }

  public int getTop() {
    return top;
  }

  public int getRight() {
    return right;
  }

  public void setBottom(int bottom) {
    this.bottom = bottom;
  }

  public void setLeft(int left) {
    this.left = left;
  }

  public void setTop(int top) {
    this.top = top;
  }

  public void setRight(int right) {
    this.right = right;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
