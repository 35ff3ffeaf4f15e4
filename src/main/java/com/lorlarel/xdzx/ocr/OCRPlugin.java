/*
 * Flutter plugin that starts OCR through OcrManager and pushes the recognised text back to Dart. A
 * 'recognize' call initialises the manager and launches recognition from the held Activity. The
 * host is expected to pass its activity results to handleScanResult, which parses them and calls
 * 'result' on the same channel. The channel field links these two paths, so onAttachedToEngine has
 * to run before any result is handled.
 */
package com.lorlarel.xdzx.ocr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.ocr.OcrManager;
import app.ocr.OcrResultCallback;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridges the "com.lorlarel.xdzx/channel/ocr" method channel to OcrManager. Recognition text does not
 * come back through the call's result, which is null; it arrives later through handleScanResult.
 */
public class OCRPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private Context context;
    private MethodChannel channel;

    public OCRPlugin(Context context) {
        this.context = context;
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "com.lorlarel.xdzx/channel/ocr");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {

    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        switch (call.method) {
            case "recognize":
                // init runs on every recognize call, not once at attach.
                OcrManager.getInstance().init(context);
                // The stored Context must be an Activity; any other Context throws
                // ClassCastException here.
                OcrManager.getInstance().startRecognize((Activity) context);
                result.success(null);
                break;
            case "release":
                OcrManager.getInstance().release(context);
                result.success(null);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    public void handleScanResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case OcrManager.REQUEST_CODE: {
                // Any other request code, or a result other than RESULT_OK, is ignored, so Dart
                // hears nothing back.
                if (resultCode == Activity.RESULT_OK) {
                    OcrManager.getInstance().parseResult(context, new OcrResultCallback() {
                        @Override
                        public void onResult(String msg) {
                            // Dart receives a map with the single key 'result', which holds the
                            // recognised text.
                            Map<String, String> maps = new HashMap<>();
                            maps.put("result", msg);
                            channel.invokeMethod("result", maps);
                        }
                    });
                }
                break;
            }
        }
    }
}
