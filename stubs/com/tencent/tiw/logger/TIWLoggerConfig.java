package com.tencent.tiw.logger;

/**
 * Replacement for the logger library's config: who logs (business, app, room, user, versions) and
 * fileDir, the directory the log file is written in.
 */
public class TIWLoggerConfig {
    public String business;
    public int sdkAppId;
    public int enterId;
    public int roomId;
    public String userId;
    public String nativeSdkVersion;
    public String webSdkVersion;
    public String fileDir;
}
