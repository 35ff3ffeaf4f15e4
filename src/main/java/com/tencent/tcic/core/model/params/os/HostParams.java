package com.tencent.tcic.core.model.params.os;

public class HostParams {
    private String host;

    public String tcic0000O000000o() {
        return host;
    }
}
