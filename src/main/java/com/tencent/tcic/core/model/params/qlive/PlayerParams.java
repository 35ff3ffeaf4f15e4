/*
 * Parses a JSON string into player settings: a required stream id taken from the "userId" key, a
 * required view type, a required list of callback name pairs, and optional url, rotation, mode,
 * interval, volume, minTime and maxTime. initFromJson must run before the getters hold parsed
 * values. Until then, and whenever an optional key is absent, the optional fields keep their -1 or
 * null initial values.
 */
package com.tencent.tcic.core.model.params.qlive;

import android.util.Log;

import com.tencent.tcic.core.model.params.BaseParams;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerParams extends BaseParams {

  private static final String TAG = "createAndStartPlay";
  private String streamId;
  private int viewType;
  /**
   * Maps each SDK callback name to a JS receiver name. initFromJson fills it and never clears it,
   * so a second call adds to the earlier entries, and a repeated sdkcbName keeps only the last
   * value.
   */
  private Map<String, String> callbacks = new HashMap<>();
  private int rotation = -1;
  private int mode = -1;
  private String url = null;
  private int interval = -1;
  private int volume = -1;
  private float minTime = -1f;
  private float maxTime = -1f;

  @Override
  public void initFromJson(String jsonStr) throws JSONException {
    // The base class parses first, before this class reads its own keys.
    super.initFromJson(jsonStr);
    Log.i(TAG, "createAndStartPlay::initFromJson: " + jsonStr);
    JSONObject object = new JSONObject(jsonStr);

    // These keys are required: getString, getInt and getJSONArray throw JSONException if the key
    // is missing, which ends parsing and leaves the later fields unset.
    this.streamId = object.getString("userId");
    this.viewType = object.getInt("viewType");

    // For example, [{"sdkcbName":"a","jsRecvcbName":"x"},{"sdkcbName":"a","jsRecvcbName":"y"}]
    // leaves one entry, a -> y.
    JSONArray cbs = object.getJSONArray("callbacks");
    int cbsSize = cbs.length();
    for (int i = 0; i < cbsSize; i++) {
      JSONObject cb = cbs.getJSONObject(i);
      this.callbacks.put(cb.getString("sdkcbName"), cb.getString("jsRecvcbName"));
    }

    for (String sdkcbName : callbacks.keySet()) {
      Log.i(TAG, "initFromJson: " + sdkcbName + ": " + callbacks.get(sdkcbName));
    }
    // Each optional key is checked with has, so an absent key keeps the field's initial value. A
    // present key whose value cannot be read as the requested type still throws.
    if (object.has("url")) this.url = object.getString("url");
    if (object.has("rotation")) this.rotation = object.getInt("rotation");
    if (object.has("mode")) this.mode = object.getInt("mode");
    if (object.has("interval")) this.interval = object.getInt("interval");
    if (object.has("volume")) this.volume = object.getInt("volume");
    // minTime and maxTime are read as double and narrowed to float; 1.5 stays 1.5, but any extra
    // double precision is dropped.
    if (object.has("minTime")) this.minTime = (float)object.getDouble("minTime");
    if (object.has("maxTime")) this.maxTime = (float)object.getDouble("maxTime");
  }

  public int getViewType() {
    return viewType;
  }

  /**
   * Returns the map instance held by this object, so a caller's changes to it show up here.
   */
  public Map<String, String> getCallbacks() {
    return callbacks;
  }

  public int getInterval() {
    return interval;
  }

  public float getMinTime() {
    return minTime;
  }

  public float getMaxTime() {
    return maxTime;
  }

  public int getMode() {
    return mode;
  }

  public int getRotation() {
    return rotation;
  }

  public String getStreamId() {
    return streamId;
  }

  public String getUrl() {
    return url;
  }

  public int getVolume() {
    return volume;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("PlayerParams{");
    sb.append("streamId='").append(streamId).append('\'');
    sb.append(", viewType=").append(viewType);
    sb.append(", rotation=").append(rotation);
    sb.append(", mode=").append(mode);
    sb.append(", url='").append(url).append('\'');
    sb.append(", interval=").append(interval);
    sb.append(", volume=").append(volume);
    sb.append(", minTime=").append(minTime);
    sb.append(", maxTime=").append(maxTime);
    sb.append('}');
    return sb.toString();
  }
}
