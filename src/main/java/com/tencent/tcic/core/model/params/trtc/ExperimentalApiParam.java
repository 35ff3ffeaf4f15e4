/*
 * Holds one string of experimental API parameters, which Gson reads and writes under the JSON key
 * "APIParams" because of the annotation.
 */
package com.tencent.tcic.core.model.params.trtc;

import com.google.gson.annotations.SerializedName;
import com.tencent.tcic.core.model.params.BaseParams;

public class ExperimentalApiParam extends BaseParams {
  @SerializedName("APIParams")
  private String apiParams;

  public String getApiParams() {
    return apiParams;
  }

  public void setApiParams(String apiParams) {
    this.apiParams = apiParams;
  }

  @Override
  public String toString() {
    return "ExperimentalAPIParam{" + "APIParams='" + apiParams + '\'' + '}';
  }
}
