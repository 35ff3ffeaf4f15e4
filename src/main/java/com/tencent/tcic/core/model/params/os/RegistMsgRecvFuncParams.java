package com.tencent.tcic.core.model.params.os;

/**
 * Names the page function that receives messages from native.
 */
public class RegistMsgRecvFuncParams {
    private String msgRecvFunc;

    public String getMsgRecvFunc() {
        return msgRecvFunc;
    }
}
