/*
 * A mutable entry of a layout list holding a view type, a user id, the video window's
 * width-to-height ratio, a nickname and an int teacher flag, filled through setters. Equality and
 * hash code look only at userId, so two items for the same user count as one in sets and hash maps
 * even when their other fields differ.
 */
package com.tencent.tcic.core.model.params.ui;

import java.util.Objects;

/**
 * 布局列表的item项
 */
public class LayoutItem {
    private int type;
    private String userId;
    private double whRatio; // 视频窗口的宽高比
    private String userNick;
    private int isTeacher;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof LayoutItem)) {
            return false;
        }
        LayoutItem item = (LayoutItem) obj;
        // Only userId is compared, so this item's userId must be set before any comparison or a
        // NullPointerException is thrown.
        return this.userId.equals(item.userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setWhRatio(double whRatio) {
        this.whRatio = whRatio;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsTeacher() {
        return isTeacher;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setIsTeacher(int isTeacher) {
        this.isTeacher = isTeacher;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal items always land in the
        // same hash bucket.
        return Objects.hash(userId);
    }

    public String getUserNick() {
        return userNick;
    }

    public String getUserId() {
        return userId;
    }

    public double getWhRatio() {
        return whRatio;
    }

    @Override
    public String toString() {
        return "LayoutItem{" +
                "type=" + type +
                ", userId='" + userId + '\'' +
                ", whRatio=" + whRatio +
                ", userNick='" + userNick + '\'' +
                ", isTeacher=" + isTeacher +
                '}';
    }
}
