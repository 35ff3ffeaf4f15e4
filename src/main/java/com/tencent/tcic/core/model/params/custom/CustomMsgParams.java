/*
 * Holds a customId and the name kept in recvCallBack for a custom message request, on top of what
 * BaseParams carries. It has no logic beyond accessors and a toString that prints both fields.
 */
package com.tencent.tcic.core.model.params.custom;

import com.tencent.tcic.core.model.params.BaseParams;

public class CustomMsgParams extends BaseParams{
    private String customId;
    //接收回调
    private String recvCallBack;

    public String getCustomId() {
        return customId;
    }

    public String getRecvCallBack() {
        return recvCallBack;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public void setRecvCallBack(String recvCallBack) {
        this.recvCallBack = recvCallBack;
    }

    @Override
    public String toString() {
        return "CustomMsgParams{" +
                "customId='" + customId + '\'' +
                ", recvCallBack='" + recvCallBack + '\'' +
                '}';
    }
}
