/*
 * Flutter plugin that runs login through VerificationManager and streams the resulting token to
 * Dart. A 'verify' call on the method channel starts the login flow. On success the token goes out
 * through the event channel, but only while Dart is listening, so Dart should subscribe before
 * calling verify. onAttachedToEngine registers both channels, and this one instance serves both,
 * sharing eventSink between the listener callbacks and the login callback.
 */
package com.lorlarel.xdzx.verification;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import app.verification.VerificationManager;
import app.verification.VerifyCallback;

public class VerificationPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    private Context context;
    /**
     * Set by onListen and cleared by onCancel, so it is non-null only while Dart listens on
     * "com.lorlarel.xdzx/event_channel".
     */
    public EventChannel.EventSink eventSink = null;

    public VerificationPlugin(Context context) {
        this.context = context;
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        MethodChannel channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "com.lorlarel.xdzx/channel");
        channel.setMethodCallHandler(this);

        EventChannel verifyChannel = new EventChannel(flutterPluginBinding.getBinaryMessenger(), "com.lorlarel.xdzx/event_channel");
        verifyChannel.setStreamHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {

    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Only 'verify' is acted on; any other method name does nothing.
        switch (call.method) {
            case "verify":
                startVerification();
                break;
        }
    }

    public void startVerification() {
        VerificationManager.getInstance().login(context, new VerifyCallback() {
            @Override
            public void onUnavailable() {

            }

            // 登录失败
            @Override
            public void onError(int errorCode, String msg) {
                // The page is dismissed before the toast is shown, and Dart receives no event for
                // a failure.
                VerificationManager.getInstance().dismissAuthPage();
                Toast.makeText(context, "一键登录失败，请使用其他方式登录。", Toast.LENGTH_SHORT).show();
            }

            // 登录成功
            @Override
            public void onSuccess(String token) {
                // With no listener the token is dropped, yet the page is still dismissed below.
                if (eventSink != null) {
                    Map<String, String> params = new HashMap<String, String>();
                    // The event payload is a map with the single key 'verify_token'.
                    params.put("verify_token", token);
                    eventSink.success(params);
                }
                VerificationManager.getInstance().dismissAuthPage();
            }

            @Override
            public void onOtherLogin() {
                // Closes the auth page without sending any event to Dart.
                VerificationManager.getInstance().dismissAuthPage();
            }

        });

    }


    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        eventSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        eventSink = null;
    }
}
