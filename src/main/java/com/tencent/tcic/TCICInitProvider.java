/*
 * Fills the static app facts once, when the system creates this provider at app start, which
 * happens before the application's onCreate; every data call answers with nothing.
 */
package com.tencent.tcic;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Declared in the manifest so that onCreate runs when the app starts and fills the app facts the
 * classroom reports. It serves no data.
 */
public class TCICInitProvider extends ContentProvider {
    public static Context context;
    public static String appPkgName;
    public static String appName;
    public static String appVersion;

    @Override
    public boolean onCreate() {
        // Taking the application context ties the static field to the whole process rather than to
        // a shorter-lived object.
        context = getContext().getApplicationContext();
        appPkgName = context.getPackageName();
        appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(appPkgName, 0);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info can't be read, the version is left as an empty string rather
            // than null.
            appVersion = "";
        }
        // true tells the system the provider loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every data call returns null or 0: no rows, type, uri or changes.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
