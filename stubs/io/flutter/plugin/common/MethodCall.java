package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's method call: a method name and its arguments as Java objects (maps as
 * HashMap, ints as Integer), as Flutter's standard codec gives them.
 */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
