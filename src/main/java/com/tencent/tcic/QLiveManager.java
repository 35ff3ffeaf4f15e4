package com.tencent.tcic;

import android.content.Context;

/**
 * Live-stream player manager. Players are not part of this app; it only keeps the context.
 */
public class QLiveManager {
    private Context context;

    public void init(Context context) {
        this.context = context;
    }
}
