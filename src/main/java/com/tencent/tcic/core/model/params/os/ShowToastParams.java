/*
 * Holds the text for a toast message, which Gson maps from the JSON key tipText, with an accessor
 * pair and a toString.
 */
package com.tencent.tcic.core.model.params.os;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     desc   : 弹出Toast框
 * </pre>
 */
public class ShowToastParams {
    @SerializedName("tipText")
    // Toast框提示内容
    private String tipText;

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    @Override
    public String toString() {
        return "ShowToastParams{" +
                "tipText='" + tipText + '\'' +
                '}';
    }
}
