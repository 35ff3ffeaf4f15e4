/*
 * Holds a beauty style code and three float levels for beauty, whiteness and ruddiness, each with
 * a getter and setter.
 */
package com.tencent.tcic.core.model.params.trtc;

import com.tencent.tcic.core.model.params.BaseParams;

public class SetBeautyParams extends BaseParams {
  /**
   * All four fields start at 0, and the setters store any value, including negatives, without
   * clamping.
   */
  private int beautyStyle = 0;
  private float beautyLevel = 0;
  private float whitenessLevel = 0;
  private float ruddyLevel = 0;

  public void setBeautyStyle(int beautyStyle) {
    this.beautyStyle = beautyStyle;
  }

  public int getBeautyStyle() {
    return beautyStyle;
  }

  public void setWhitenessLevel(float whitenessLevel) {
    this.whitenessLevel = whitenessLevel;
  }

  public float getBeautyLevel() {
    return beautyLevel;
  }

  public void setRuddyLevel(float ruddyLevel) {
    this.ruddyLevel = ruddyLevel;
  }

  public float getRuddyLevel() {
    return ruddyLevel;
  }

  public void setBeautyLevel(float beautyLevel) {
    this.beautyLevel = beautyLevel;
  }

  public float getWhitenessLevel() {
    return whitenessLevel;
  }
}
