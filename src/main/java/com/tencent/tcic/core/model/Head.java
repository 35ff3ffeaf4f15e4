/*
 * Identifies a bridged message by module, action and sequence number; InteractiveAction.parse
 * builds it with Gson from the "head" JSON string and switches on its action.
 */
package com.tencent.tcic.core.model;

public class Head {
    //模块
    private String module;
    //动作
    private String action;
    //动作序号
    private long seqid;

    public Head() {}

    public Head(String module, String action, long seqid) {
        this.module = module;
        this.action = action;
        this.seqid = seqid;
    }

    public String getAction() {
        return action;
    }

    public String getModule() {
        return module;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setModule(String module) {
        this.module = module;
    }

    /**
     * Takes an int though the field is a long, so sequence numbers beyond int range arrive only
     * through the constructor or Gson.
     */
    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public long getSeqid() {
        return seqid;
    }

    @Override
    public String toString() {
        return "Head{" +
                "module='" + module + '\'' +
                ", action='" + action + '\'' +
                ", seqid=" + seqid +
                '}';
    }
}
