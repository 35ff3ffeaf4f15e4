package common;

/**
 * The app's WeChat id and secret: placeholders until the ones issued for the app are put here.
 * WeChat share registers with the id, and the consent record is kept under both.
 */
public final class AppKeys {
    public static final String APP_ID = "wx0000000000000000";
    public static final String APP_SECRET = "00000000000000000000000000000000";

    private AppKeys() {
    }
}
