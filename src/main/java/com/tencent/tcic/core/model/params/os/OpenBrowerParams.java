/*
 * Holds a single url string; getUrl gives null while unset.
 */
package com.tencent.tcic.core.model.params.os;

public class OpenBrowerParams {
    private String url;

    public String getUrl() {
        return url;
    }
}
