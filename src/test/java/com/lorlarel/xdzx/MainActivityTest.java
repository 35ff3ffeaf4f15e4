/*
 * Drives MainActivity through its Flutter method channel under Robolectric. setUp installs a
 * Dart-side handler that records each call the activity makes to Dart. The handler is installed
 * before the activity starts, so calls made on start are captured. The call helper sends a native
 * method with a map of arguments and returns whatever reply arrives during the send: the success
 * value, the error code or "notImplemented". Tests cover consent-gated SDK startup, quick login,
 * email, the class room screen, eye protection and the default reply.
 */
package com.lorlarel.xdzx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.tencent.tcic.TCICClassActivity;
import com.tencent.tcic.TCICManager;
import com.tencent.tcic.core.Config;

import common.AppKeys;
import common.PrivacyHelper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String CHANNEL = "com.lorlarel.xdzx/channel";

    private final List<MethodCall> invoked = new ArrayList<>();
    private MainActivity activity;
    private BinaryMessenger dart;

    @Before
    public void setUp() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
        dart = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        // Installed after create but before start and resume, so calls the activity makes to Dart
        // while coming to the front are recorded.
        dart.setDartHandler(CHANNEL, (call, result) -> invoked.add(call));
        controller.start().resume().visible();
    }

    private Object call(String method, Object... keysAndValues) {
        HashMap<String, Object> arguments = new HashMap<>();
        // Arguments are read as key and value pairs, so the count must be even.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            arguments.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        // A one-element array lets the anonymous result store the reply. It is read right after
        // send, so only a reply given during the send is seen; a later one reads as null.
        Object[] reply = {null};
        dart.send(CHANNEL, CHANNEL + "/" + method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = result;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply[0] = errorCode;
            }

            @Override
            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        return reply[0];
    }

    private View eyeFilter() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child of the content view is taken as the filter, so assertNull means that the
        // content view has no children at all.
        return content.getChildCount() > 0 ? content.getChildAt(content.getChildCount() - 1) : null;
    }

    @Test
    public void appStartsSdksOnlyOnceConsentIsRecorded() {
        // initLibraries runs once before and once after consent is stored. Before it, the video
        // manager stays the same instance and verification stays off; after it, both change, which
        // shows that startup waits for the stored flag.
        App app = (App) RuntimeEnvironment.getApplication();
        JVerificationInterface.reset();
        Object videoManager = TCICManager.getInstance().getVideoManager();
        app.initLibraries();
        assertSame(videoManager, TCICManager.getInstance().getVideoManager());
        assertFalse(JVerificationInterface.checkVerifyEnable(app));
        assertNull(eyeFilter());

        // Consent is stored under the same id and secret that the app reads, so the next
        // initLibraries finds it.
        PrivacyHelper.agree(app, AppKeys.APP_ID, AppKeys.APP_SECRET, true);
        app.initLibraries();
        assertNotSame(videoManager, TCICManager.getInstance().getVideoManager());
        assertTrue(JVerificationInterface.checkVerifyEnable(app));
    }

    @Test
    public void initSdkRecordsConsentAndStartsSdks() {
        JVerificationInterface.reset();
        Object videoManager = TCICManager.getInstance().getVideoManager();
        // init_sdk replies 9. It both records consent and starts the SDKs, with no separate
        // initLibraries call.
        assertEquals(9, call("init_sdk"));
        assertTrue(PrivacyHelper.isAgreed(activity, AppKeys.APP_ID, AppKeys.APP_SECRET, false));
        assertNotSame(videoManager, TCICManager.getInstance().getVideoManager());
        assertTrue(JVerificationInterface.checkVerifyEnable(activity));
    }

    @Test
    public void quickLoginSendsTokenAndBackClosesPageOrToasts() {
        call("init_sdk");
        // The reply comes at once. The token arrives only when the SDK answers, and it is
        // forwarded to Dart as quick_login_request with the token in the arguments.
        assertEquals(7, call("quick_login"));
        JVerificationInterface.answer(6000, "token-1");
        MethodCall request = invoked.get(invoked.size() - 1);
        assertEquals(CHANNEL + "/quick_login_request", request.method);
        assertEquals("token-1", ((HashMap<?, ?>) request.arguments).get("token"));
        assertTrue(JVerificationInterface.isAuthPageOpen());

        // Code 500 keeps the auth page open and shows the message as a toast; code 200 closes the
        // page.
        assertEquals(8, call("quick_login_back", "code", 500, "msg", "try again"));
        assertEquals("try again", ShadowToast.getTextOfLatestToast());
        assertTrue(JVerificationInterface.isAuthPageOpen());
        assertEquals(8, call("quick_login_back", "code", 200, "msg", "ok"));
        assertFalse(JVerificationInterface.isAuthPageOpen());
    }

    @Test
    public void openEmailOffersAChooserForTheAddress() {
        // The activity starts a chooser that wraps an email intent whose recipient list holds the
        // given address.
        assertEquals(6, call("open_email", "email_address", "teacher@example.com"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("teacher@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void openClassRoomFillsTheClassAndOpensTheScreen() {
        // classId is sent as the string "42" but read back as 42L, so the activity parses it.
        // scene ends up as a query parameter in the class URL.
        assertEquals(3, call("open_class_room", "schoolId", 7, "userId", "u1", "classId", "42",
                "token", "t1", "scene", "live"));
        Intent screen = shadowOf(activity).getNextStartedActivity();
        assertEquals(TCICClassActivity.class.getName(), screen.getComponent().getClassName());
        Config config = TCICManager.getInstance().getConfig();
        assertEquals(7, config.getSchoolId());
        assertEquals(42L, config.getClassId());
        assertEquals("u1", config.getUserId());
        assertEquals("t1", config.getToken());
        assertTrue(config.getUrl().contains("scene=live"));

        // Without schoolId, token and scene, the call throws out of send instead of replying with
        // an error.
        assertThrows(RuntimeException.class, () -> call("open_class_room", "userId", "u1", "classId", "42"));
    }

    @Test
    public void eyeProtectionModeShowsAndRemovesTheFilter() {
        // Turning eye mode on adds an opaque white filter; turning it off removes it.
        assertEquals(5, call("eye_protection_mode", "eyeMode", true));
        assertEquals(0xFFFFFFFF, ((ColorDrawable) eyeFilter().getBackground()).getColor());
        assertEquals(5, call("eye_protection_mode", "eyeMode", false));
        assertNull(eyeFilter());
    }

    @Test
    public void startRefreshesPeriodAndOtherCallsReply() {
        // The refresh_period call was made while the activity started in setUp, before any test
        // call.
        assertEquals(CHANNEL + "/refresh_period", invoked.get(0).method);
        assertEquals(4, call("open_study_data"));
        // An unknown method gets notImplemented, not an error.
        assertEquals("notImplemented", call("no_such_method"));
    }
}
