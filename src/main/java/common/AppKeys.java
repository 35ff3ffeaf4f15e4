package common;

/**
 * The app's own keys. The consent record is kept under them.
 */
public final class AppKeys {
    public static final String APP_ID = "xdzx";
    public static final String APP_SECRET = "xdzx_privacy";

    private AppKeys() {
    }
}
