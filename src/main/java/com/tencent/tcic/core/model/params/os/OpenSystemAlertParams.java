/*
 * Carries the title, the message and the button titles for a system alert dialog, with accessors
 * only.
 */
package com.tencent.tcic.core.model.params.os;

import java.util.List;

public class OpenSystemAlertParams {
    //弹出对话框标题
    private String title;
    //弹出对话框消息内容
    private String message;
    //弹出对话框按钮标题数组
    private List<String> actions;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getActions() {
        return actions;
    }

    public String getMessage() {
        return message;
    }

    public void setActions(List<String> actions) {
        // The list is stored by reference, so later changes made by the caller show through
        // getActions.
        this.actions = actions;
    }

    public String getTitle() {
        return title;
    }
}
