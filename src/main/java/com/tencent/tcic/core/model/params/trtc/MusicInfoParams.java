/*
 * Holds per-track audio settings identified by audioId: a position and three volume values
 * (general, playout and publish), each with a getter, a setter and a toString entry.
 */
package com.tencent.tcic.core.model.params.trtc;

import com.tencent.tcic.core.model.params.BaseParams;

public class MusicInfoParams extends BaseParams {
  /**
   * All five ints start at 0 and are stored without range checks, so a negative or out-of-range
   * volume or position passes through unchanged.
   */
  private int audioId;
  private int position;
  private int volume;
  private int playoutVolume;
  private int publishVolume;

  public int getAudioId() {
    return audioId;
  }

  public int getPlayoutVolume() {
    return playoutVolume;
  }

  public int getPublishVolume() {
    return publishVolume;
  }

  public int getPosition() {
    return position;
  }

  public int getVolume() {
    return volume;
  }

  public void setAudioId(int audioId) {
    this.audioId = audioId;
  }

  public void setPlayoutVolume(int playoutVolume) {
    this.playoutVolume = playoutVolume;
  }

  public void setPublishVolume(int publishVolume) {
    this.publishVolume = publishVolume;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setVolume(int volume) {
    this.volume = volume;
  }

  @Override
  public String toString() {
    // Prints the fields in declaration order; for example, audioId 1 and position 500 give
    // "MusicInfoParams{audioId=1, position=500, ...}".
    final StringBuilder sb = new StringBuilder("MusicInfoParams{");
    sb.append("audioId=").append(audioId);
    sb.append(", position=").append(position);
    sb.append(", volume=").append(volume);
    sb.append(", playoutVolume=").append(playoutVolume);
    sb.append(", publishVolume=").append(publishVolume);
    sb.append('}');
    return sb.toString();
  }
}
