/*
 * Receives login outcomes: token, error code, unavailability, or other-login tap.
 */
package app.verification;

public interface VerifyCallback {
    void onOtherLogin();
    void onSuccess(String loginToken);
    void onError(int code, String message);
    void onUnavailable();

}
