package com.tencent.tcic.core.model.params.os;

/**
 * Names the page function that receives messages from native.
 */
public class RegistMsgRecvFuncParams {
    private String msgRecvFunc;

    public String tcic0000O000000o() {
        return msgRecvFunc;
    }
}
