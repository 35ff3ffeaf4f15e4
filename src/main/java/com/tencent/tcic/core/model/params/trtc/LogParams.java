/*
 * Holds log settings: an int level, console and compression switches, and a directory path, with
 * getters, setters and a toString.
 */
package com.tencent.tcic.core.model.params.trtc;

import com.tencent.tcic.core.model.params.BaseParams;

public class LogParams extends BaseParams {
  /**
   * All fields keep Java defaults until set: the level is 0, both switches are false, and
   * logDirPath is null, which toString prints as 'null'.
   */
  private int logLevel;
  private boolean consoleEnable;
  private boolean compressEnable;
  private String logDirPath;

  public void setLogLevel(int logLevel) {
    this.logLevel = logLevel;
  }

  public int getLogLevel() {
    return logLevel;
  }

  public void setCompressEnable(boolean compressEnable) {
    this.compressEnable = compressEnable;
  }

  public void setConsoleEnable(boolean consoleEnable) {
    this.consoleEnable = consoleEnable;
  }

  public String getLogDirPath() {
    return logDirPath;
  }

  public void setLogDirPath(String logDirPath) {
    this.logDirPath = logDirPath;
  }

  public boolean isConsoleEnable() {
    return consoleEnable;
  }

  public boolean isCompressEnable() {
    return compressEnable;
  }

  @Override
  public String toString() {
    // Fields appear in declaration order, with logDirPath in quotes.
    final StringBuilder sb = new StringBuilder("LogParams{");
    sb.append("logLevel=").append(logLevel);
    sb.append(", consoleEnable=").append(consoleEnable);
    sb.append(", compressEnable=").append(compressEnable);
    sb.append(", logDirPath='").append(logDirPath).append('\'');
    sb.append('}');
    return sb.toString();
  }
}
