/*
 * Flutter plugin that forwards Dart share calls to ShareManager. One method initialises the
 * manager with the stored Context. Two others read 'shareText' from the argument map and pass it
 * to the session share or the circle share. Each handled call answers success(null) right after
 * the ShareManager call returns, and unknown names get notImplemented.
 */
package com.lorlarel.xdzx.share;

import android.content.Context;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import app.share.ShareManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Dispatches share requests from the "com.lorlarel.xdzx/channel/share" channel to ShareManager.
 * Method names are full path-like strings and must match exactly.
 */
public class SharePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private Context context;
    private MethodChannel channel;

    public SharePlugin(Context context) {
        this.context = context;
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // Registering the handler here is what lets calls reach onMethodCall; none arrive before
        // attach.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "com.lorlarel.xdzx/channel/share");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {

    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        switch (call.method) {
            case "com.lorlarel.xdzx/channel/ocr/init":
                ShareManager.getInstance().init(context);
                result.success(null);
                break;
            case "com.lorlarel.xdzx/channel/share/wx_session": {
                // The arguments must be a map. A missing 'shareText' key yields null, which is
                // passed on unchanged.
                Map<String, String> maps = (HashMap) call.arguments;
                String shareText = maps.get("shareText");
                ShareManager.getInstance().shareToSession(shareText);
                result.success(null);
                break;
            }
            case "com.lorlarel.xdzx/channel/ocr/wx_circle": {
                // Reads the argument the same way as the session case, then sends the text to the
                // circle share instead.
                Map<String, String> maps = (HashMap) call.arguments;
                String shareText = maps.get("shareText");
                ShareManager.getInstance().shareToCircle(shareText);
                result.success(null);
                break;
            }
            default:
                result.notImplemented();
                break;
        }
    }
}
