package com.tencent.tcic.widgets;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.tencent.tcic.TCICManager;
import com.tencent.tcic.common.log.Logger;

/**
 * Keeps one hidden prepare view that loads the class page ahead of time, so that updated page
 * resources are fetched before the classroom is shown.
 */
public class TCICWebViewManager {
    private static final String TAG = "TCICWebViewManager";
    private static final TCICWebViewManager INSTANCE = new TCICWebViewManager();
    private WebView prepareView;

    public static TCICWebViewManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the class page url with env and coreVersion added as query parameters. Without a page
     * url only an error is logged.
     */
    public void reloadPrepareView(Context context, String env, String version) {
        String url = TCICManager.getInstance().getConfig().getUrl();
        if (TextUtils.isEmpty(url)) {
            Logger.e(TAG, "reloadPrepareView", "env = " + env + ", version = " + version, -1, "no page url");
            return;
        }
        if (prepareView == null) {
            prepareView = new WebView(context.getApplicationContext());
            prepareView.getSettings().setJavaScriptEnabled(true);
            prepareView.getSettings().setDomStorageEnabled(true);
        }
        prepareView.loadUrl(Uri.parse(url).buildUpon().appendQueryParameter("env", env)
                .appendQueryParameter("coreVersion", version).build().toString());
    }

    public WebView getPrepareView() {
        return prepareView;
    }
}
