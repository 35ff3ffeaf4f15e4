package com.tencent.tcic;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.tencent.tcic.common.log.Logger;

/**
 * The classroom page's chrome client: its console messages go to the log while the flag is on.
 */
public class TCICWebChromeClient extends WebChromeClient {
    private static final String TAG = "TCICWebConsole";

    /**
     * Web page console log on; the page's disableWebViewLog clears it.
     */
    public static boolean consoleLogEnabled = true;

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        if (consoleLogEnabled) {
            Logger.i(TAG, "console", message.message(), message.sourceId() + ":" + message.lineNumber());
        }
        return true;
    }
}
