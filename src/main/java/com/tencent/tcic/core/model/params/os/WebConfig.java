/*
 * Groups three flags for an opened web page, scroll, custom and os, each false until set.
 * OpenWebViewParams holds one instance.
 */
package com.tencent.tcic.core.model.params.os;

public class WebConfig {
    //显示滚动条
    private boolean scroll;
    //用户自定义toolbar
    private boolean custom;
    //启用系统toolbar
    private boolean os;

    public boolean isCustom() {
        return custom;
    }

    public boolean isOs() {
        return os;
    }

    public boolean isScroll() {
        return scroll;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public void setOs(boolean os) {
        this.os = os;
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public String toString() {
        // Prints only scroll and os; custom does not appear in the text.
        return "WebConfig{" +
                "scroll=" + scroll +
                ", os=" + os +
                '}';
    }
}
