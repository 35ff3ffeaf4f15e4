/*
 * Carries the web SDK version and the function name held in forceUpdateFunc, with accessors and a
 * toString for logging.
 */
package com.tencent.tcic.core.model.params.os;

/**
 * <pre>
 *     desc   : 页面已经加载完成的参数
 * </pre>
 */
public class PageFinishedParams {
    private  String webSdkVersion;//SDK版本号

    public String getForceUpdateFunc() {
        return forceUpdateFunc;
    }

    public String getWebSdkVersion() {
        return webSdkVersion;
    }

    // js层的强制更新类型函数名
    private String forceUpdateFunc;

    public void setForceUpdateFunc(String forceUpdateFunc) {
        this.forceUpdateFunc = forceUpdateFunc;
    }

    public void setWebSdkVersion(String webSdkVersion) {
        this.webSdkVersion = webSdkVersion;
    }

    @Override
    public String toString() {
        // Prints both fields in quotes, and null ones as 'null'.
        return "PageFinishedParams{" +
                "webSdkVersion='" + webSdkVersion + '\'' +
                "forceUpdateFunc='" + forceUpdateFunc + '\'' +
                '}';
    }
}
