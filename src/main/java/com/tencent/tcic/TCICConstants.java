/*
 * Device model and the default core version class configs start with.
 */
package com.tencent.tcic;

import android.os.Build;

public class TCICConstants {
    public static final String BUILD_MODEL = Build.MODEL;
    public static final String CORE_VERSION = "1.8.12";
}
