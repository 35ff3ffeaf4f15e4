/*
 * Carries the SDK version text, sdkAppId, enterId, roomId and userId as plain fields, with
 * accessors and a toString for logging. Nothing here checks these values or links them to each
 * other.
 */
package com.tencent.tcic.core.model.params.os;

public class GetClassInfoParams {
    private  String webSdkVersion;//SDK版本号
    /**
     * The int ids read 0 when never set, so a stored 0 cannot be told apart from a missing value.
     */
    private int sdkAppId;
    private int enterId;
    private int roomId;
    private String userId; //用户账号id

    public int getEnterId() {
        return enterId;
    }

    public void setWebSdkVersion(String webSdkVersion) {
        this.webSdkVersion = webSdkVersion;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setSdkAppId(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId;
    }

    public String getWebSdkVersion() {
        return webSdkVersion;
    }

    @Override
    public String toString() {
        // Strings are printed in quotes and null ones as 'null', for example webSdkVersion='null'
        // when it was never set.
        return "GetClassInfoParams{" +
                "webSdkVersion='" + webSdkVersion + '\'' +
                ", sdkAppId=" + sdkAppId +
                ", enterId=" + enterId +
                ", roomId=" + roomId +
                ", userId='" + userId + '\'' +
                '}';
    }
}
