package com.lorlarel.xdzx;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: does the host's part and no more. It launches the app (App, from the manifest) and
 * MainActivity in Robolectric, plays the Dart side for one method call given on the command line
 * (-Dmethod=..., -Dargs='{json}', -Dchannel=... if not the main channel), and prints the reply, what native code invoked on Dart and the
 * activities started.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    private static final String[] CHANNELS = {"com.lorlarel.xdzx/channel",
            "com.lorlarel.xdzx/channel/ocr", "com.lorlarel.xdzx/channel/share"};

    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        BinaryMessenger dart = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        for (String channel : CHANNELS) {
            dart.setDartHandler(channel, (call, result) ->
                    System.out.println("invoked on Dart: " + channel + " " + call.method + " " + call.arguments));
        }
        controller.start().resume().visible();

        String method = System.getProperty("method", "com.lorlarel.xdzx/channel/open_study_data");
        JSONObject json = new JSONObject(System.getProperty("args", "{}"));
        HashMap<String, Object> arguments = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            arguments.put(key, json.get(key));
        }
        dart.send(System.getProperty("channel", CHANNELS[0]), method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                System.out.println("reply: " + result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                System.out.println("reply: error " + errorCode + " " + errorMessage);
            }

            @Override
            public void notImplemented() {
                System.out.println("reply: notImplemented");
            }
        });
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null
                || (started = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
            System.out.println("activity started: " + started);
        }
    }
}
