/*
 * Holds a single host string; getHost gives null while unset.
 */
package com.tencent.tcic.core.model.params.os;

public class HostParams {
    private String host;

    public String getHost() {
        return host;
    }
}
