/*
 * Holds one session's settings as a mutable object whose setters mostly return this, so calls can
 * be chained. Some values (sdkAppId, userSig, globalRandom, nickName, background, roles,
 * userAgent, pageFinished, callbacks, reportAction) live in fields here. Env, userId, token,
 * classId, deviceType, schoolId, URL and splash resource are forwarded to the TCICClassConfig in
 * classConfig, so they follow whichever instance is current. The static constants are read by
 * Logger.initLogger to fill the logger's business and sdkAppId.
 */
package com.tencent.tcic.core;

import android.util.Log;

import com.tencent.tcic.TCICClassConfig;
import com.tencent.tcic.common.log.Logger;
import com.tencent.tcic.core.model.InteractiveAction;
import com.tencent.tcic.core.model.params.RegisterCallbackParams;
import com.tencent.tcic.core.model.params.ui.RegistRenderParams;

public class Config {
    private static final String TAG = "Config";

    /**
     * Copied into the logger config by Logger.initLogger; unrelated to the per-instance sdkAppId
     * field.
     */
    public static final String BUSINESS = "tcic_sdk";
    public static final int SDK_APP_ID = 1400313729;

    /**
     * Starts at 0 and reset() puts it back to 0; it is separate from the SDK_APP_ID constant.
     */
    private int sdkAppId;

    private String userSig;

    private long globalRandom;
    /**
     * Not set in the constructor, so it stays null until setNickName and toString prints "null".
     */
    private String nickName;
    private boolean background;

    /**
     * Both roles default to 0 and can only be changed together through role().
     */
    private int fromRole;
    private int toRole;
    private String userAgent;

    private boolean pageFinished;

    /**
     * Backs every env, user, token, class, device, school, URL and splash accessor; if
     * setClassConfig passes null, those accessors throw NullPointerException.
     */
    private TCICClassConfig classConfig;

    private InteractiveAction reportAction;

    /**
     * qavsdk回调
     */
    private RegistRenderParams renderCallback;

    /**
     * qlive回调
     */
    private RegistRenderParams qliveRenderCallback;
    /**
     * QavsdkRender中的registerCallBacks 消息
     */
    private RegisterCallbackParams registerCallbackParams;

    /**
     * Only these fields get explicit defaults; roles stay 0 and nickName, reportAction and the
     * callback fields stay null.
     */
    public Config() {
        sdkAppId = 0;
        userSig = "";
        globalRandom = 0;
        background = false;
        userAgent = "";
        pageFinished = false;
        classConfig = new TCICClassConfig();
    }

    public int getSdkAppId() {
        return sdkAppId;
    }

    public Config setSdkAppId(int sdkAppId) {
        this.sdkAppId = sdkAppId;
        return this;
    }

    public String getEnv() {
        return classConfig.getCoreEnv();
    }

    public Config setEnv(String env) {
        classConfig.setCoreEnv(env);
        return this;
    }

    public String getUserSig() {
        return userSig;
    }

    public Config setUserSig(String userSig) {
        this.userSig = userSig;
        return this;
    }

    public long getGlobalRandom() {
        return globalRandom;
    }

    /**
     * Also writes the value to the Android log under the tag "Config".
     */
    public Config setGlobalRandom(long globalRandom) {
        this.globalRandom = globalRandom;
        Log.i(TAG, "setGlobalRandom: " + globalRandom);
        return this;
    }

    public String getNickName() {
        return nickName;
    }

    public Config setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public boolean isBackground() {
        return background;
    }

    public Config setBackground(boolean background) {
        this.background = background;
        return this;
    }

    public int getFromRole() {
        return fromRole;
    }

    public int getToRole() {
        return toRole;
    }

    public Config role(int fromRole, int toRole) {
        this.fromRole = fromRole;
        this.toRole = toRole;
        return this;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * The value is also reported through Logger.e at level 4 with module "Config" and action
     * "userAgent", so Logger.initLogger must already have run, since Logger.e dereferences its
     * static logger.
     */
    public Config setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        Logger.e(TAG,"userAgent", userAgent);
        return this;
    }

    public boolean isPageFinished() {
        return pageFinished;
    }

    /**
     * Unlike most setters here it returns void, so it cannot be chained.
     */
    public void setPageFinished(boolean pageFinished) {
        this.pageFinished = pageFinished;
    }

    public TCICClassConfig getClassConfig() {
        return classConfig;
    }

    /**
     * Swaps the whole delegate, so values set earlier through setUserId, setToken, setEnv and the
     * like are replaced by those of the new object.
     */
    public void setClassConfig(TCICClassConfig classConfig) {
        this.classConfig = classConfig;
    }

    public Config setUserId(String userId) {
        classConfig.setUserId(userId);
        return this;
    }

    public String getUserId() {
        return classConfig.getUserId();
    }
    
    public Config setToken(String token) {
        classConfig.setToken(token);
        return this;
    }

    public String getToken() {
        return classConfig.getToken();
    }
    
    public Config setClassId(long classId) {
        classConfig.setClassId(classId);
        return this;
    }

    public long getClassId() {
        return classConfig.getClassId();
    }

    public Config setDeviceType(String deviceType) {
        classConfig.setDeviceType(deviceType);
        return this;
    }
    public String getDeviceType() {
        return classConfig.getDeviceType();
    }

    /**
     * 设置ClassId中的schoolId
     * @param schoolId schoolId
     * @return this
     */
    public Config setSchoolId(int schoolId) {
        classConfig.setSchoolId(schoolId);
        return this;
    }

    public int getSchoolId() {
        return classConfig.getSchoolId();
    }

    /**
     * Read-only here; the URL comes from the class config's htmlUrl and has no setter on this
     * class.
     */
    public String getUrl() {
        return classConfig.getHtmlUrl();
    }

    public int getSplashResId() {
        return classConfig.getSplashViewResId();
    }

    /**
     * 设置splash图片id
     * @param resId splash图片资源id
     * @return this
     */
    public Config setSplashResId(int resId) {
        classConfig.setSplashViewResId(resId);
        return this;
    }
    /**
     * The three callback holders are plain storage with no logic; they are not printed by toString
     * and are kept by reset().
     */
    public RegistRenderParams getRenderCallback() {
        return renderCallback;
    }

    public void setRenderCallback(RegistRenderParams renderCallback) {
        this.renderCallback = renderCallback;
    }

    public RegistRenderParams getQliveRenderCallback() {
        return qliveRenderCallback;
    }

    public void setQliveRenderCallback(RegistRenderParams qliveRenderCallback) {
        this.qliveRenderCallback = qliveRenderCallback;
    }

    public RegisterCallbackParams getRegisterCallbackParams() {
        return registerCallbackParams;
    }

    public void setRegisterCallbackParams(RegisterCallbackParams registerCallbackParams) {
        this.registerCallbackParams = registerCallbackParams;
    }

    public Config setReportAction(InteractiveAction action) {
        this.reportAction = action;
        return this;
    }

    public InteractiveAction getReportAction() {
        return this.reportAction;
    }

    /**
     * Clears only sdkAppId, userSig and pageFinished; class config values, roles, userAgent,
     * globalRandom, nickName, callbacks and reportAction survive.
     */
    public void reset() {
        sdkAppId = 0;
        userSig = "";
        pageFinished = false;
    }

    @Override
    public String toString() {
        // Leaves out pageFinished, reportAction and the callback fields, and embeds
        // classConfig.toString() under the label initConfig.
        return "Config{" +
                "sdkAppId=" + sdkAppId +
                ", initConfig=" + classConfig.toString() +
                ", userSig='" + userSig + '\'' +
                ", globalRandom=" + globalRandom +
                ", nickName='" + nickName + '\'' +
                ", background=" + background +
                ", fromRole=" + fromRole +
                ", toRole=" + toRole +
                ", userAgent='" + userAgent + '\'' +
                '}';
    }


}
