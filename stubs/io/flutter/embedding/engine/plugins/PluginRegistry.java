package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Stand-in for the engine's plugin registry: add attaches the plugin to the engine's messenger.
 */
public class PluginRegistry {
    private final Context applicationContext;
    private final BinaryMessenger binaryMessenger;

    public PluginRegistry(Context applicationContext, BinaryMessenger binaryMessenger) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
    }

    public void add(FlutterPlugin plugin) {
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(applicationContext, binaryMessenger));
    }
}
