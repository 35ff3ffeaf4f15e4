/*
 * Tests the one-click login manager against the verification SDK as the test runtime provides it.
 * The test can read whether the auth page is open, answer it with a code and text, and reset it.
 * Each callback call is recorded as a string, so one list shows which answers reached the caller
 * and in what order.
 */
package app.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerificationManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final VerificationManager manager = VerificationManager.getInstance();
    private final List<String> calls = new ArrayList<>();
    private final VerifyCallback callback = new VerifyCallback() {
        @Override
        public void onOtherLogin() {
            calls.add("other");
        }

        @Override
        public void onSuccess(String loginToken) {
            calls.add("success " + loginToken);
        }

        @Override
        public void onError(int code, String message) {
            calls.add("error " + code + " " + message);
        }

        @Override
        public void onUnavailable() {
            calls.add("unavailable");
        }
    };

    /**
     * Each login must open the auth page before the answer is fed in; the answer then goes to the
     * callback passed to this login.
     */
    private void loginAnswered(int code, String content) {
        manager.login(context, callback);
        assertTrue(JVerificationInterface.isAuthPageOpen());
        JVerificationInterface.answer(code, content);
    }

    @Test
    public void loginReportsCarrierAnswersAndOtherLogin() {
        manager.init(context, false);
        loginAnswered(6000, "token");
        // 6002 adds nothing to calls, as the expected list below has no entry for it.
        loginAnswered(6002, "cancelled");
        loginAnswered(6001, "failed");
        // The first custom view on the auth page is checked for the expected label on its first
        // child and then clicked, which reports "other".
        View other = JVerificationInterface.getAuthPageConfig().getCustomViews().get(0).view;
        assertEquals("其他方式登录", ((TextView) ((ViewGroup) other).getChildAt(0)).getText().toString());
        other.performClick();
        assertEquals(List.of("success token", "error 6001 failed", "other"), calls);
        manager.dismissAuthPage();
        assertFalse(JVerificationInterface.isAuthPageOpen());
    }

    @Test
    public void unavailableOrNullCallbackOpensNoPage() {
        // After reset, a login before init reports unavailable; after init, a null callback opens
        // no page and records nothing.
        JVerificationInterface.reset();
        manager.login(context, callback);
        manager.init(context, false);
        manager.login(context, null);
        assertEquals(List.of("unavailable"), calls);
        assertFalse(JVerificationInterface.isAuthPageOpen());
    }
}
