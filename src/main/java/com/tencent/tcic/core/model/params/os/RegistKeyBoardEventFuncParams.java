/*
 * Holds the name of the function that receives keyboard events. Gson maps this field from and to
 * the JSON key kbEventRecvFunc, not the Java field name.
 */
package com.tencent.tcic.core.model.params.os;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     desc   : 注册键盘事件
 * </pre>
 */
public class RegistKeyBoardEventFuncParams {
    // 键盘事件回调接口名称
    @SerializedName("kbEventRecvFunc")
    private String keyboardEventMethod;

    public String getKeyboardEventMethod() {
        return keyboardEventMethod;
    }

    public void setKeyboardEventMethod(String keyboardEventMethod) {
        this.keyboardEventMethod = keyboardEventMethod;
    }

    @Override
    public String toString() {
        // The text uses the Java field name keyboardEventMethod, not the JSON key.
        return "RegistKeyBoardEventFuncParams{" +
                "keyboardEventMethod='" + keyboardEventMethod + '\'' +
                '}';
    }
}
