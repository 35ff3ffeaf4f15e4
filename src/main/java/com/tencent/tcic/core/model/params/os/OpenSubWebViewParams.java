/*
 * Describes a child web view: a style string, a position and size in x, y, width and height, and a
 * background color as an int. Its content is given either as a url or as htmlContent with
 * htmlContentBaseUrl. The class only stores these values; it does not choose between url and
 * htmlContent, and it does not check the sizes.
 */
package com.tencent.tcic.core.model.params.os;

/**
 * <pre>
 *     desc   : 打开子web视图
 * </pre>
 */
public class OpenSubWebViewParams {
    private String style;
    /**
     * Position and size fields read 0 when unset, so a view built from an empty object would have
     * zero width and height.
     */
    private int x;
    private int y;
    private int width;
    private int height;
    //web唯一标识
    private String webId;
    private String htmlContent;
    private String htmlContentBaseUrl;
    /**
     * Held as a plain int; this class does not define how the color is packed.
     */
    private int styleBackColor;
    //加载的html地址
    private String url;

    public int getHeight() {
        return height;
    }
    public String getHtmlContent() {
        return htmlContent;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setWebId(String webId) {
        this.webId = webId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHtmlContentBaseUrl(String htmlContentBaseUrl) {
        this.htmlContentBaseUrl = htmlContentBaseUrl;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public void setStyleBackColor(int styleBackColor) {
        this.styleBackColor = styleBackColor;
    }

    public String getStyle() {
        return style;
    }

    public String getHtmlContentBaseUrl() {
        return htmlContentBaseUrl;
    }

    public int getStyleBackColor() {
        return styleBackColor;
    }

    public String getUrl() {
        return url;
    }

    public String getWebId() {
        return webId;
    }

    public int getWidth() {
        return width;
    }

    public int getY() {
        return y;
    }

    public int getX() {
        return x;
    }
}
