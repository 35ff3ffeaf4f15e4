/*
 * Describes one user's view: the user id, a view type and an optional rectangle held in the nested
 * PositionInfo. A view's identity is the pair of user id and view type: equals, hashCode and
 * getKey all use that pair and ignore the rectangle. A collection of these objects can therefore
 * find an existing entry for the same view even when its position has changed. PositionInfo, by
 * contrast, compares by all four of its coordinates.
 */
package com.tencent.tcic.core.model.params.ui;

import com.tencent.tcic.core.model.params.BaseParams;

import java.util.Objects;

public class UserLayoutParams extends BaseParams {

    /**
     * A plain rectangle of left, top, width and height, in whatever units the caller supplies.
     */
    public static class PositionInfo {
        private int left;
        private int top;
        private int width;
        private int height;

        /**
         * Static accessor used by the outer toString to print only the top value.
         */
        public static int topOf(PositionInfo v) {
            return v.top;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            PositionInfo that = (PositionInfo) obj;
            // Value equality over all four fields: two rectangles that differ by one pixel in any
            // field are not equal.
            return left == that.left &&
                    top == that.top &&
                    width == that.width &&
                    height == that.height;
        }

        public int getLeft() {
            return left;
        }

        public int getWidth() {
            return width;
        }

        public int getTop() {
            return top;
        }

        public int getHeight() {
            return height;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        @Override
        public int hashCode() {
            return Objects.hash(left, top, width, height);
        }

        @Override
        public String toString() {
            return "PositionInfo{" +
                    "left=" + left +
                    ", top=" + top +
                    ", width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    private String userId;

    private int viewType;

    /**
     * Not part of equals, hashCode or getKey, so it can change without changing the view's
     * identity.
     */
    private PositionInfo extInfo;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserLayoutParams that = (UserLayoutParams) obj;
        // userId is dereferenced on this side, so it must be set before comparison or a
        // NullPointerException is thrown.
        return viewType == that.viewType && userId.equals(that.userId);
    }

    @Override
    public String toString() {
        // Prints only extInfo's top value under the PositionInfo label, or null while it is unset.
        return "UserLayoutParams{" +
                "userId='" + userId + '\'' +
                ", viewType=" + viewType +
                ", PositionInfo=" + (extInfo == null ? null : PositionInfo.topOf(extInfo)) +
                '}';
    }

    public String getKey() {
        // Joins the two identity fields with an underscore; userId "u1" with viewType 0 gives
        // "u1_0", and a null userId gives "null_0".
        return userId + "_" + viewType;
    }

    public PositionInfo getPositionInfo() {
        return extInfo;
    }

    public String getUserId() {
        return userId;
    }

    public int getViewType() {
        return viewType;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, keeping hash-based lookups consistent with
        // equality.
        return Objects.hash(userId, viewType);
    }

    public void setPositionInfo(PositionInfo extInfo) {
        this.extInfo = extInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
