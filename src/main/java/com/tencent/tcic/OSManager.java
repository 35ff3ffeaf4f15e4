package com.tencent.tcic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.tencent.tcic.common.log.Logger;

/**
 * Operating system helpers for the classroom page.
 */
public class OSManager {
    private static final String TAG = "TCICOSManager";
    private Context context;

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Opens the app's page in the system settings; ok runs when the screen was started, fail when
     * it could not be.
     */
    public void openSystemSetting(Runnable ok, Runnable fail) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            ok.run();
        } catch (Exception e) {
            Logger.e(TAG, "openSystemSetting", e.toString());
            fail.run();
        }
    }
}
