package io.flutter.app;

import android.app.Application;

/**
 * Stand-in for the Flutter embedding's application class (the host's part, not served on Maven
 * Central): a plain Application.
 */
public class FlutterApplication extends Application {
}
