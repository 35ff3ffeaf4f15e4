/*
 * Describes a web page to open: webId, url, openMode, preferredHome, orientation and title as
 * strings, closeCb as a function name, a nested WebConfig, and the hideNavBar and rotate flags.
 * The class only holds these values with accessors and has no toString.
 */
package com.tencent.tcic.core.model.params.os;

public class OpenWebViewParams {
    //网页Tag，一个唯一的字符号
    private String webId;
    //打开URL地址
    private String url;
    //打开方式
    private String openMode;
    /**
     * Like openMode and orientation, this is free text; the class checks no allowed values.
     */
    private String preferredHome;
    //方向
    private String orientation;
    private String title;
    //关闭时回调的函数名
    private String closeCb;
    /**
     * This is null unless it is set, so anything that reads getWebConfig must handle a missing
     * config.
     */
    private WebConfig webConfig;
    /**
     * Both flags are false when never set.
     */
    private boolean hideNavBar;
    private boolean rotate;

    public void setHideNavBar(boolean hideNavBar) {
        this.hideNavBar = hideNavBar;
    }

    public String getOpenMode() {
        return openMode;
    }

    public String getPreferredHome() {
        return preferredHome;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setWebId(String webId) {
        this.webId = webId;
    }

    public void setWebConfig(WebConfig webConfig) {
        this.webConfig = webConfig;
    }

    public void setOpenMode(String openMode) {
        this.openMode = openMode;
    }

    public void setPreferredHome(String preferredHome) {
        this.preferredHome = preferredHome;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public WebConfig getWebConfig() {
        return webConfig;
    }

    public String getCloseCb() {
        return closeCb;
    }

    public void setRotate(boolean rotate) {
        this.rotate = rotate;
    }

    public void setCloseCb(String closeCb) {
        this.closeCb = closeCb;
    }

    public String getWebId() {
        return webId;
    }

    public boolean isRotate() {
        return rotate;
    }

    public boolean isHideNavBar() {
        return hideNavBar;
    }
}
