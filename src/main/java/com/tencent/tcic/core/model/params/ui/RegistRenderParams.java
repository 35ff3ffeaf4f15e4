/*
 * A parameter object with two independent string slots, one for a render to register and one to
 * remove, set through setters and echoed by toString.
 */
package com.tencent.tcic.core.model.params.ui;

import com.tencent.tcic.core.model.params.BaseParams;

/**
 * 注册/反注册 Render 的参数
 */
public class RegistRenderParams extends BaseParams {
    /**
     * Either slot may be left null, because nothing here requires both or checks their contents.
     */
    private String addRender;
    private String removeRender;

    public String getAddRender() {
        return addRender;
    }

    public String getRemoveRender() {
        return removeRender;
    }

    public void setAddRender(String addRender) {
        this.addRender = addRender;
    }

    public void setRemoveRender(String removeRender) {
        this.removeRender = removeRender;
    }

    @Override
    public String toString() {
        return "RegistRenderParams{" +
                "addRender='" + addRender + '\'' +
                ", removeRender='" + removeRender + '\'' +
                '}';
    }
}
