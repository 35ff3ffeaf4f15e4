/*
 * Hosts the Flutter UI and bridges it to native features over one method channel.
 * configureFlutterEngine registers the OCR and share plugins and creates the channel. Dart calls
 * arrive in onMethodCall, which dispatches by method name and replies with a distinct integer per
 * case. Native code also calls into Dart: refresh_period on every onStart, and the login token
 * after quick login succeeds. Scan results from onActivityResult go to the same OCR plugin
 * instance created with the engine.
 */
package com.lorlarel.xdzx;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.lorlarel.xdzx.ocr.OCRPlugin;
import com.lorlarel.xdzx.share.SharePlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import app.verification.VerificationManager;
import app.verification.VerifyCallback;

import classroom.ClassRoomManager;

import common.AppKeys;
import common.EyeProtectionManager;
import common.PrivacyHelper;

public class MainActivity extends FlutterActivity {

    /**
     * Kept as a field because onActivityResult forwards scan results to this same instance.
     */
    private OCRPlugin ocrPlugin;
    private MethodChannel channel;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        ocrPlugin = new OCRPlugin(this);
        flutterEngine.getPlugins().add(ocrPlugin);

        SharePlugin sharePlugin = new SharePlugin(this);
        flutterEngine.getPlugins().add(sharePlugin);

        // Every method name handled or invoked in this class starts with this channel name.
        channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "com.lorlarel.xdzx/channel");
        channel.setMethodCallHandler((methodCall, result) -> onMethodCall(methodCall, result));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ocrPlugin.handleScanResult(requestCode,resultCode,data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Relies on channel having been created in configureFlutterEngine; sends refresh_period to
        // Dart with no arguments each time the activity starts.
        channel.invokeMethod("com.lorlarel.xdzx/channel/refresh_period", null);
    }

    /**
     * Handles the outcome Dart reports through quick_login_back: code 200 closes the verification
     * auth page, and any other code leaves it open and shows msg as a short toast.
     */
    private void handleQuickLoginResult(int code, String msg) {
        if (code == 200) {
            VerificationManager.getInstance().dismissAuthPage();
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void initSdk() {
        // Records consent with the same id and secret that App.initLibraries checks, then performs
        // the two initializations App skips when no consent is found.
        PrivacyHelper.agree(this, AppKeys.APP_ID, AppKeys.APP_SECRET, true);
        ClassRoomManager.getInstance().init(this);
        VerificationManager.getInstance().init(this,false);
    }

    private void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        switch (methodCall.method) {
            // Replies 7 once login has been started; the token reaches Dart separately, through
            // quick_login_request sent from the login callback.
            case "com.lorlarel.xdzx/channel/quick_login":{
                quickLogin();
                result.success(7);
                break;
            }
            case "com.lorlarel.xdzx/channel/quick_login_back":{
                // Expects a map with an Integer under code and a String under msg.
                HashMap hashMap = (HashMap) methodCall.arguments;
                handleQuickLoginResult((Integer) hashMap.get("code"), (String) hashMap.get("msg"));
                result.success(8);
                break;
            }
            case "com.lorlarel.xdzx/channel/open_email":{
                // Only email_address is read; subject and body are sent empty.
                HashMap hashMap = (HashMap) methodCall.arguments;
                openEmail((String) hashMap.get("email_address"), "", "");
                result.success(6);
                break;
            }
            case "com.lorlarel.xdzx/channel/open_study_data":{
                HashMap hashMap = (HashMap) methodCall.arguments;
                openStudyData();
                result.success(4);
                break;
            }
            case "com.lorlarel.xdzx/channel/open_class_room":{
                HashMap hashMap = (HashMap) methodCall.arguments;
                // The reply goes out before the class room opens, so Dart gets 3 even if
                // openClassRoom throws.
                result.success(3);
                openClassRoom(hashMap);
                break;
            }
            case "com.lorlarel.xdzx/channel/eye_protection_mode":
                HashMap<String,Object> argument = (HashMap<String, Object>) methodCall.arguments;
                boolean eyeMode = (boolean) argument.get("eyeMode");
                // eyeMode must be a Boolean in the map; the reply 5 is sent before the mode
                // changes.
                result.success(5);
                setEyeProtectionMode(eyeMode);
                break;
            case "com.lorlarel.xdzx/channel/init_sdk":
                initSdk();
                result.success(9);
                break;
            default:
                // Any other method name is reported to Dart as not implemented.
                result.notImplemented();
                break;
        }
    }

    private void openEmail(String emailAddress, String subject, String text) {
        String[] addresses = {emailAddress};
        // The address goes both into the mailto URI and into EXTRA_EMAIL; the chooser lets the
        // user pick the mail app.
        Uri uri = Uri.parse("mailto:" + addresses[0]);
        Intent email = new Intent(Intent.ACTION_SEND, uri);
        email.setType("plain/text");
        email.putExtra(Intent.EXTRA_EMAIL, addresses);
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(email, "请选择邮件应用"));
    }

    private void openStudyData() {

    }

    private void openClassRoom(HashMap<String, Object> classEntry) {
        try {


            Log.e("ah", "openClass classEntry =-= " + classEntry);
            // schoolId is unboxed as an int while the other entries are Strings; a missing or
            // mistyped entry throws and lands in the catch below.
            int schoolId = (int) classEntry.get("schoolId");
            String userId = (String) classEntry.get("userId");
            String classId = (String) classEntry.get("classId");
            String token = (String) classEntry.get("token");
            String scene = (String) classEntry.get("scene");

            ClassRoomManager.getInstance().openClassRoom(this, schoolId, classId, userId, token, scene);
        } catch (Exception e) {
            Log.e("ah", "Exception e == " + e.getMessage());
            // Logged, then rethrown unchecked, so the failure propagates out of the method-call
            // handler.
            throw new RuntimeException(e);
        }
    }

    private void setEyeProtectionMode(boolean mode) {
        if (mode) {
            EyeProtectionManager.getInstance().start(this);
        } else {
            EyeProtectionManager.getInstance().stop(this);
        }
    }

    public void quickLogin() {

        // On success the token is sent to Dart in a map under key token; error and other-login
        // both close the auth page, and onUnavailable does nothing.
        VerificationManager.getInstance().login(this, new VerifyCallback() {
            @Override
            public void onSuccess(String token) {
                Log.e("ah","onVerifySuccess ======================= ");
                if(channel != null){
                    HashMap<String,Object> hashMap = new HashMap<>();
                    hashMap.put("token",token);
                    channel.invokeMethod("com.lorlarel.xdzx/channel/quick_login_request", hashMap);
                    Log.e("ah","onVerifySuccess ====== "+token);
                }

            }

            @Override
            public void onError(int code, String msg) {
                VerificationManager.getInstance().dismissAuthPage();
            }

            @Override
            public void onOtherLogin() {
                VerificationManager.getInstance().dismissAuthPage();
            }

            @Override
            public void onUnavailable() {}
        });
    }
}
