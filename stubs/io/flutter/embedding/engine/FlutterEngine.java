package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.BinaryMessenger;

/**
 * Stand-in for the Flutter engine: no Dart VM runs here. It holds one BinaryMessenger, through
 * which a caller plays the Dart side, and the registry that attaches plugins to it.
 */
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor(new BinaryMessenger());
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        plugins = new PluginRegistry(context.getApplicationContext(), dartExecutor.getBinaryMessenger());
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }
}
