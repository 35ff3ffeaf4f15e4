/*
 * Holds settings for playing one audio file: its id, path, loop count, whether to publish it, a
 * short-file flag, three flags for start, progress and completion events, and a start and end
 * time. Two fields use Gson names whose case differs from the Java names.
 */
package com.tencent.tcic.core.model.params.trtc;

import com.google.gson.annotations.SerializedName;
import com.tencent.tcic.core.model.params.BaseParams;

public class MusicParams extends BaseParams {
  private int audioId;
  private String path;
  /**
   * loopCount starts at 0 and publish and isShortFile at false. The three event flags also start
   * false, by Java default.
   */
  private int loopCount = 0;
  private boolean publish = false;
  private boolean isShortFile = false;
  private boolean onStart;
  private boolean onProgress;
  private boolean onComplete;

  /**
   * Gson reads and writes these two fields as "startTimeMS" and "endTimeMS". startTimeMs starts at
   * 0 and endTimeMs at -1 until set.
   */
  @SerializedName("startTimeMS")
  private long startTimeMs = 0;

  @SerializedName("endTimeMS")
  private long endTimeMs = -1;

  public int getAudioId() {
    return audioId;
  }

  public long getEndTimeMs() {
    return endTimeMs;
  }

  public String getPath() {
    return path;
  }

  public int getLoopCount() {
    return loopCount;
  }

  public void setPublish(boolean publish) {
    this.publish = publish;
  }

  public void setAudioId(int audioId) {
    this.audioId = audioId;
  }

  /**
   * Both time setters take an int and widen it to long, so values above Integer.MAX_VALUE cannot
   * be passed here even though the field can hold them.
   */
  public void setEndTimeMs(int endTime) {
    this.endTimeMs = endTime;
  }

  public void setStartTimeMs(int startTime) {
    this.startTimeMs = startTime;
  }

  public void setLoopCount(int loopCount) {
    this.loopCount = loopCount;
  }

  public long getStartTimeMs() {
    return startTimeMs;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setOnComplete(boolean onComplete) {
    this.onComplete = onComplete;
  }

  public void setOnStart(boolean onStart) {
    this.onStart = onStart;
  }

  public void setOnProgress(boolean onProgress) {
    this.onProgress = onProgress;
  }

  public void setShortFile(boolean shortFile) {
    this.isShortFile = shortFile;
  }

  public boolean isShortFile() {
    return isShortFile;
  }

  public boolean isOnComplete() {
    return onComplete;
  }

  public boolean isOnProgress() {
    return onProgress;
  }

  public boolean isPublish() {
    return publish;
  }

  public boolean isOnStart() {
    return onStart;
  }
}
