/*
 * Starts the Flutter application and sets up third-party managers at launch. The classroom and
 * verification managers start only when privacy agreement is already recorded; the eye-protection
 * manager starts in every case.
 */
package com.lorlarel.xdzx;

import io.flutter.app.FlutterApplication;

import androidx.core.content.ContextCompat;

import app.verification.VerificationManager;

import classroom.ClassRoomManager;

import common.AppKeys;
import common.EyeProtectionManager;
import common.PrivacyHelper;

public class App extends FlutterApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        initLibraries();
    }

    void initLibraries() {
        if(PrivacyHelper.isAgreed(this, AppKeys.APP_ID, AppKeys.APP_SECRET, false)){
            ClassRoomManager.getInstance().init(this);
            VerificationManager.getInstance().init(this,false);
        }

        // Configured disabled with a white color before init, regardless of consent.
        EyeProtectionManager.getInstance()
                .setEnable(false)
                .setColor(ContextCompat.getColor(this, R.color.white))
                .init(this);
    }
}
