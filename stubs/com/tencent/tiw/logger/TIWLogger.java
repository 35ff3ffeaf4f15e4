package com.tencent.tiw.logger;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Small working replacement for the logger library: each record is one line appended to
 * "tiw_&lt;business&gt;.log" under the config's fileDir, and also goes to logcat while the console
 * is on. Nothing is uploaded.
 */
public class TIWLogger {
    private static final String TAG = "TIWLogger";
    private static final int[] PRIORITIES = {Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT};
    private final String sessionId = UUID.randomUUID().toString();
    private final String globalRandom = String.valueOf(new Random().nextInt(Integer.MAX_VALUE));
    private final Map<String, Long> startTimes = new ConcurrentHashMap<>();
    private TIWLoggerConfig config = new TIWLoggerConfig();
    private boolean console = true;

    public TIWLogger(Context context) {
    }

    public void setConfig(TIWLoggerConfig config) {
        this.config = config;
    }

    public void enableConsole(boolean enable) {
        this.console = enable;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getGlobalRandom() {
        return globalRandom;
    }

    /**
     * Returns the id that logEnded takes to close this action.
     */
    public String logStart(String action) {
        String logId = UUID.randomUUID().toString();
        startTimes.put(logId, System.currentTimeMillis());
        TIWLogParam param = new TIWLogParam();
        param.level = 2;
        param.actionName = action;
        param.actionParam = "start " + logId;
        log(param);
        return logId;
    }

    public void logEnded(String logId, TIWLogParam param) {
        Long start = startTimes.remove(logId);
        write(param, logId + " cost=" + (start == null ? -1 : System.currentTimeMillis() - start));
    }

    public void log(TIWLogParam param) {
        write(param, "");
    }

    private synchronized void write(TIWLogParam p, String extra) {
        TIWLoggerConfig c = config;
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                + " " + p.level + " " + sessionId + " " + c.sdkAppId + "/" + c.roomId + "/" + c.userId
                + " [" + p.module + "] " + p.actionName + " " + p.actionParam + " " + p.actionExt
                + " " + p.errorCode + " " + p.errorDesc + " " + p.errorStack + " " + extra;
        if (console) {
            Log.println(PRIORITIES[Math.max(0, Math.min(p.level, 5))], String.valueOf(p.module), line);
        }
        if (c.fileDir == null) {
            return;
        }
        try (Writer out = new FileWriter(new File(c.fileDir, "tiw_" + c.business + ".log"), true)) {
            out.write(line + "\n");
        } catch (IOException e) {
            Log.e(TAG, "write failed", e);
        }
    }
}
