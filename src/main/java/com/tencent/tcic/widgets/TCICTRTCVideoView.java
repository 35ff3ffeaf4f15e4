package com.tencent.tcic.widgets;

import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.tcic.core.render.ui.ITCICVideoView;

/**
 * The native view one user's video stream of one view type is shown in.
 */
public class TCICTRTCVideoView extends FrameLayout implements ITCICVideoView {
    private String userId;
    private String key;

    public TCICTRTCVideoView(Context context) {
        super(context);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }
}
