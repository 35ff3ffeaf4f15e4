package com.tencent.tcic;

import android.content.Context;

/**
 * Live-stream player manager. Players are not part of this app; it only keeps the context.
 */
public class tcic00O00O00Oo {
    private Context context;

    public void tcic0000O000000o(Context context) {
        this.context = context;
    }
}
