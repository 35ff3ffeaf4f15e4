/*
 * Robolectric test that adds VerificationPlugin to a FlutterEngine, drives its "verify" method
 * over the binary messenger, and checks what reaches an event-channel listener and the toast. Each
 * round sends "verify" and then hands JVerificationInterface.answer a code and content. The sink
 * records successes and error codes alike, so the final list shows exactly which answers were
 * delivered.
 */
package com.lorlarel.xdzx.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import app.verification.VerificationManager;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerificationPluginTest {
    private static final String EVENTS = "com.lorlarel.xdzx/event_channel";
    private BinaryMessenger dart;

    /**
     * Needs dart assigned first. Sends "verify" with no payload and no reply callback, then
     * answers it; the auth page must be closed whether the code was 6000 or 6001.
     */
    private void verifyAnswered(int code, String content) {
        dart.send("com.lorlarel.xdzx/channel", "verify", null, null);
        JVerificationInterface.answer(code, content);
        assertFalse(JVerificationInterface.isAuthPageOpen());
    }

    @Test
    public void verifySendsTokenToListenerAndClosesPage() {
        Context context = RuntimeEnvironment.getApplication();
        VerificationManager.getInstance().init(context, false);
        FlutterEngine engine = new FlutterEngine(context);
        engine.getPlugins().add(new VerificationPlugin(context));
        dart = engine.getDartExecutor().getBinaryMessenger();
        final List<Object> events = new ArrayList<>();
        dart.listen(EVENTS, null, new EventChannel.EventSink() {
            @Override
            public void success(Object event) {
                events.add(event);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                events.add(errorCode);
            }

            @Override
            public void endOfStream() {
            }
        });
        verifyAnswered(6000, "token");
        // After this cancel the next 6000 answer has no listener, so the expected list keeps a
        // single entry. The 6001 answer reaches the user only as the toast checked below.
        dart.cancel(EVENTS, null);
        verifyAnswered(6000, "unheard");
        verifyAnswered(6001, "failed");
        assertEquals(List.of(Map.of("verify_token", "token")), events);
        assertEquals("一键登录失败，请使用其他方式登录。", ShadowToast.getTextOfLatestToast());
    }
}
