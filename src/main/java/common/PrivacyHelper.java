/*
 * Stores and reads one consent flag in the private "privacy" preferences under the app id and
 * secret joined by a colon; any other id or secret finds no record and reads the caller's default.
 */
package common;

import android.content.Context;

/**
 * Keeps the user's privacy consent in SharedPreferences, one record per app id and secret.
 */
public final class PrivacyHelper {
    private static final String PREFS = "privacy";

    private PrivacyHelper() {
    }

    public static boolean isAgreed(Context context, String appId, String appSecret, boolean defaultValue) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key(appId, appSecret), defaultValue);
    }

    public static void agree(Context context, String appId, String appSecret, boolean agreed) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an isAgreed right after this sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key(appId, appSecret), agreed).apply();
    }

    private static String key(String appId, String appSecret) {
        return appId + ":" + appSecret;
    }
}
