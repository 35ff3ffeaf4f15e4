/*
 * Collects device and process metrics: platform, OS version, network type, app memory, available
 * heap, and CPU usage of the app and of the whole system. CPU usage samples cumulative tick
 * counters from /proc and compares each sample with the previous one, which is held in static
 * fields. Because of that, the first CPU call only sets a baseline and returns 0. All state is
 * static and shared by every caller, and init must supply a Context before getNetType is called.
 */
package com.tencent.tiw.cache.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Debug;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class Util {
    /**
     * Set only by init and read only by getNetType.
     */
    private static Context context;
    /**
     * True until the first getCPUUsage call; getTotalIdleCpuTime also reads it to decide whether
     * to fill the first or the second sample.
     */
    private static boolean isCpuFirstRun = true;
    private static boolean isMemCheck = false;
    private static int lastMemUsage = 0;
    private static int[] lastCpuUsage = new int[2];
    /**
     * Fields ending in 1 hold the previous sample and fields ending in 2 the current one;
     * getCPUUsage copies 2 into 1 after each computation.
     */
    private static float processCpuTime1 = 0.0f;
    private static float processCpuTime2 = 0.0f;
    private static float totalCpuTime1 = 0.0f;
    private static float totalCpuTime2 = 0.0f;
    private static float idleCpuTime1 = 0.0f;
    private static float idleCpuTime2 = 0.0f;

    /**
     * Codes returned by getNetType; NONE also covers unlisted cellular types.
     */
    private class NetType {
        public static final int G2 = 2;
        public static final int G3 = 3;
        public static final int G4 = 4;
        public static final int G5 = 5;
        public static final int NONE = 1;
        public static final int WIFI = 6;

        private NetType() {
        }
    }

    /**
     * Returns 0 if the stat file can't be read or parsed, since the exception is only printed.
     */
    private static long getAppCPUTime() {
        long appCpuTime = 0;
        try {
            int myPid = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + myPid + "/stat")), 1000);
            String line = reader.readLine();
            reader.close();
            String[] split = line.split(" ");
            if (split != null && !TextUtils.isEmpty(split[13])) {
                // utime + stime + cutime + cstime
                appCpuTime = Long.parseLong(split[13]) + 0 + Long.parseLong(split[14]) + Long.parseLong(split[15]) + Long.parseLong(split[16]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appCpuTime;
    }

    public static String getAndroidSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Integer division turns tenths into whole percent, e.g. 57 becomes 5. Each call also advances
     * the shared baseline, so calling this and getSysCpuUsage back to back gives the second one a
     * very short window.
     */
    public static int getAppCpuUsage() {
        return getCPUUsage()[0] / 10;
    }

    // Returns the last reading; a fresh one is taken in the background.
    public static int getAppMemUsage() {
        isMemCheck = true;
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                System.currentTimeMillis();
                Util.isMemCheck = false;
                try {
                    Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
                    Debug.getMemoryInfo(memoryInfo);
                    // PSS is in kilobytes, so 204800 becomes 200 MB; the value is only seen by the
                    // next call, and the very first call returns 0.
                    Util.lastMemUsage = memoryInfo.getTotalPss() / 1024;
                } catch (Exception e) {
                }
            }
        });
        return lastMemUsage;
    }

    public static int getAvailableMemUsage() {
        Runtime runtime = Runtime.getRuntime();
        // Max heap minus used heap (total minus free), in MB: max 256, total 64 and free 16 give
        // 208.
        return (int) ((runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory())) / 1024 / 1024);
    }

    private static int[] getCPUUsage() {
        int[] usage = new int[2];
        // The first call records a baseline in the fields ending in 1 and reports 0 for both
        // values.
        if (isCpuFirstRun) {
            processCpuTime1 = getAppCPUTime();
            getTotalIdleCpuTime();
            isCpuFirstRun = false;
            usage[0] = 0;
            usage[1] = 0;
            return usage;
        }
        float appUsage = 0.0f;
        float sysUsage = 0.0f;
        processCpuTime2 = getAppCPUTime();
        getTotalIdleCpuTime();
        float totalTime2 = totalCpuTime2;
        float totalTime1 = totalCpuTime1;
        // Equal totals would divide by zero, so both values stay 0; this also happens whenever
        // /proc/stat isn't read, because both totals are then 0.
        if (totalTime2 != totalTime1) {
            // Example: the app used 50 ticks while the system counted 1000, giving 5.0 percent,
            // later stored as 50.
            appUsage = ((processCpuTime2 - processCpuTime1) * 100.0f) / (totalTime2 - totalTime1);
            // Busy time is the total delta minus the idle-plus-iowait delta: 1000 total with 700
            // idle gives 30.0 percent.
            sysUsage = (((totalTime2 - totalTime1) - (idleCpuTime2 - idleCpuTime1)) * 100.0f) / (totalTime2 - totalTime1);
        }
        // Rolls the current sample into the baseline for the next call.
        totalCpuTime1 = totalTime2;
        processCpuTime1 = processCpuTime2;
        idleCpuTime1 = idleCpuTime2;
        // Stored in tenths of a percent
        usage[0] = (int) (appUsage * 10.0f);
        usage[1] = (int) (sysUsage * 10.0f);
        lastCpuUsage[0] = usage[0];
        lastCpuUsage[1] = usage[1];
        return usage;
    }

    public static int getNetType() {
        int networkType;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return NetType.NONE;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
            return NetType.NONE;
        }
        // A Wi-Fi network that is connected or connecting is reported as WIFI (6) before
        // telephony is checked.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null) {
            NetworkInfo.State state = networkInfo.getState();
            if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                return NetType.WIFI;
            }
        }
        // Maps telephony codes onto G2, G3, G4 and G5. Any code not listed reports NONE.
        networkType = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetType.G2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetType.G3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetType.G4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetType.G5;
            default:
                return NetType.NONE;
        }
    }

    public static String getPlatform() {
        return "android";
    }

    public static int getSysCpuUsage() {
        return getCPUUsage()[1] / 10;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Writes the first or the second sample fields depending on isCpuFirstRun, so on the first run
     * it must be called before that flag is cleared.
     */
    private static void getTotalIdleCpuTime() {
        long idleTime = 0;
        long totalTime = 0;
        // From Android O on, /proc/stat is not read and both values stay 0, which makes every CPU
        // reading 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
                String line = reader.readLine();
                reader.close();
                // "cpu" is followed by two spaces, so the counters start at index 2
                String[] split = line.split(" ");
                if (split != null && split.length >= 9) {
                    // Sums user, nice, system, idle, iowait, irq and softirq, which sit at indices
                    // 2 to 8.
                    totalTime = Long.parseLong(split[2]) + 0 + Long.parseLong(split[3]) + Long.parseLong(split[4]) + Long.parseLong(split[6]) + Long.parseLong(split[5]) + Long.parseLong(split[7]) + Long.parseLong(split[8]);
                    // idle + iowait
                    idleTime = Long.parseLong(split[5]) + Long.parseLong(split[6]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isCpuFirstRun) {
            totalCpuTime1 = totalTime;
            idleCpuTime1 = idleTime;
            return;
        }
        totalCpuTime2 = totalTime;
        idleCpuTime2 = idleTime;
    }

    /**
     * Stores the context used by getNetType; call it before any network query.
     */
    public static void init(Context appContext) {
        context = appContext;
    }
}
