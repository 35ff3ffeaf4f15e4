/*
 * Keeps one downloadable web core file in place: each install runs on its own thread, keeps the
 * file on disk when it passes the md5 check, and otherwise fetches the url over HTTP and checks
 * the result. Each status change is stored in the volatile status field and then posted to every
 * listener through the main handler, and the optional callback is posted after it. setMainHandler
 * must be called before any install, since every status change posts to it; url, filePath and md5
 * are read when the worker runs.
 */
package com.tencent.tcic;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.tcic.common.log.Logger;
import com.tencent.tcic.tbs.listener.TbsInstallListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * X5 web core manager: fetches the core file from the url to the file path and checks its md5
 * (when one is set). Status changes go to the listeners, and the end to the callback, on the main
 * handler. The web engine itself is not part of this app.
 */
public class X5CoreManager {
    private static final String TAG = "TCICX5CoreManager";
    /**
     * Status goes from NONE to DOWNLOADING only when a fetch is needed, then to INSTALLED or
     * FAILED; a later install starts the sequence again.
     */
    public static final int STATUS_FAILED = -1;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_INSTALLED = 2;
    /**
     * Applied to the connect and to each read separately, so a slow but steady download does not
     * time out.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * Copy-on-write, so listeners may be added or removed from any thread, even during a
     * notification loop, which keeps iterating its old copy.
     */
    private final List<TbsInstallListener> listeners = new CopyOnWriteArrayList<>();
    private Handler mainHandler;
    private String url;
    private String filePath;
    private String md5;
    private volatile int status = STATUS_NONE;

    private X5CoreManager(Context context) {
        // Default place under the app's files directory; setFilePath or update replace it.
        this.filePath = new File(context.getFilesDir(), "x5/x5core.apk").getPath();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public X5CoreManager build() {
            return new X5CoreManager(context);
        }
    }

    public void setMainHandler(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void addListener(TbsInstallListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TbsInstallListener listener) {
        listeners.remove(listener);
    }

    public int getStatus() {
        return status;
    }

    public boolean hasFile() {
        // Only checks that the file exists; its md5 is not checked here.
        return new File(filePath).isFile();
    }

    public boolean isInstallSuccess() {
        return status == STATUS_INSTALLED;
    }

    /**
     * The engine is never linked in statically here.
     */
    public boolean isStaticMethod() {
        return false;
    }

    public void downloadAndInstall(String url, TBSSdkManageCallback callback) {
        this.url = url;
        install(callback);
    }

    public void install() {
        install(null);
    }

    /**
     * Drops the present file, then fetches and checks the new one.
     */
    public void update(String url, String filePath, String md5) {
        this.url = url;
        this.filePath = filePath;
        this.md5 = md5;
        // Deleting first forces a fresh fetch even when the old file would pass the check; a
        // missing file makes delete return false, which is ignored.
        new File(filePath).delete();
        install(null);
    }

    /**
     * A present file that passes the check is kept; otherwise it is fetched on a new thread.
     */
    private void install(final TBSSdkManageCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(filePath);
                try {
                    // With no md5 set, any existing file passes, so it is kept without a download.
                    if (!file.isFile() || !md5Matches(file)) {
                        setStatus(STATUS_DOWNLOADING);
                        fetch(file);
                        // A downloaded file that fails the check is removed, so the next install
                        // fetches again instead of reusing it.
                        if (!md5Matches(file)) {
                            file.delete();
                            throw new IOException("md5 mismatch");
                        }
                    }
                    setStatus(STATUS_INSTALLED);
                    if (callback != null) {
                        mainHandler.post(callback::onSuccess);
                    }
                } catch (IOException | NoSuchAlgorithmException e) {
                    // Network, file and digest errors all end here and are reported with code -1
                    // and the exception text.
                    Logger.e(TAG, "install", url, -1, e.toString());
                    setStatus(STATUS_FAILED);
                    if (callback != null) {
                        mainHandler.post(() -> callback.onFailed(-1, e.toString()));
                    }
                }
            }
        }, "TCICX5Core").start();
    }

    private void setStatus(final int value) {
        // Set before posting, so getStatus already gives the new value; each listener gets the
        // captured value even if status changes again first.
        status = value;
        mainHandler.post(() -> {
            for (TbsInstallListener listener : listeners) {
                listener.onStatusChanged(value);
            }
        });
    }

    private void fetch(File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            // Any response code other than 200 fails the install, with the code in the exception
            // message.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("http " + connection.getResponseCode());
            }
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private boolean md5Matches(File file) throws IOException, NoSuchAlgorithmException {
        // An empty or null md5 turns the check off.
        if (TextUtils.isEmpty(md5)) {
            return true;
        }
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
        }
        // BigInteger drops leading zero bytes, so the hex is padded back to 32 digits: a digest
        // starting 0x0a still gives text starting 0a. Case is ignored, so upper-case md5 strings
        // match.
        return md5.equalsIgnoreCase(String.format("%032x", new BigInteger(1, digest.digest())));
    }
}
