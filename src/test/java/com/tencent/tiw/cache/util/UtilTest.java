/*
 * Robolectric tests for Util's network type and CPU sampling. setUp passes the application to
 * Util.init, and each case reshapes the shadow ConnectivityManager and TelephonyManager before
 * reading Util.getNetType. The asserted numbers are the codes Util returns for each network state.
 */
package com.tencent.tiw.cache.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilTest {
    private Context context;
    private ConnectivityManager connectivity;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Util.init(context);
    }

    /**
     * Makes an active mobile network of the given subtype, removes the Wi-Fi entry, and sets the
     * same type on the telephony shadow so the connectivity and telephony shadows agree on the
     * generation.
     */
    private void activeMobile(int telephonyType) {
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, telephonyType, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setActiveNetworkInfo(mobile);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkType(telephonyType);
    }

    @Test
    public void netTypeMapsWifiAndTelephonyGenerations() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // A connected Wi-Fi network, both active and registered as TYPE_WIFI, gives 6.
        assertEquals(6, Util.getNetType());

        // EDGE, UMTS, LTE and NR give 2, 3, 4 and 5 in turn.
        activeMobile(TelephonyManager.NETWORK_TYPE_EDGE);
        assertEquals(2, Util.getNetType());
        activeMobile(TelephonyManager.NETWORK_TYPE_UMTS);
        assertEquals(3, Util.getNetType());
        activeMobile(TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals(4, Util.getNetType());
        activeMobile(TelephonyManager.NETWORK_TYPE_NR);
        assertEquals(5, Util.getNetType());

        // With no active network at all the result is 1.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(1, Util.getNetType());
    }

    @Test
    public void firstCpuSampleIsZero() {
        // A first call, with no earlier reading in this test, returns 0.
        assertEquals(0, Util.getAppCpuUsage());
    }
}
