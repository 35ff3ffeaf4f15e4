/*
 * Plain holder of the values one class is opened with: each field has a getter and a setter, and
 * nothing is checked or derived. Strings start empty except htmlUrl, which starts null, the
 * numbers start at 0, and coreVersion starts at the built-in core version.
 */
package com.tencent.tcic;

/**
 * What one class is opened with: who (userId, token, schoolId), which class, the page (htmlUrl,
 * coreEnv, coreVersion) and the splash image.
 */
public class TCICClassConfig {
    private String coreEnv = "";
    /**
     * Defaults to the core version built into the app, so callers only set it to ask for another
     * one.
     */
    private String coreVersion = TCICConstants.CORE_VERSION;
    private String userId = "";
    private String token = "";
    /**
     * classId is a long and schoolId an int; both stay 0 until set.
     */
    private long classId;
    private int schoolId;
    private String deviceType = "";
    private String htmlUrl;
    private int splashViewResId;

    public String getCoreEnv() {
        return coreEnv;
    }

    public void setCoreEnv(String coreEnv) {
        this.coreEnv = coreEnv;
    }

    public String getCoreVersion() {
        return coreVersion;
    }

    public void setCoreVersion(String coreVersion) {
        this.coreVersion = coreVersion;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public int getSplashViewResId() {
        return splashViewResId;
    }

    public void setSplashViewResId(int splashViewResId) {
        this.splashViewResId = splashViewResId;
    }

    /**
     * splashViewResId is not printed either, and a null htmlUrl shows as the text null.
     */
    @Override
    public String toString() {
        // The token is left out so that it never reaches a log.
        return "TCICClassConfig{coreEnv='" + coreEnv + "', coreVersion='" + coreVersion + "', userId='" + userId
                + "', classId=" + classId + ", schoolId=" + schoolId + ", deviceType='" + deviceType
                + "', htmlUrl='" + htmlUrl + "'}";
    }
}
