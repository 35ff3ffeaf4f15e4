package com.tencent.tcic.common.log;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.tcic.TCICConstants;
import com.tencent.tcic.TCICManager;
import com.tencent.tcic.core.Config;
import com.tencent.tiw.logger.TIWLogParam;
import com.tencent.tiw.logger.TIWLogger;
import com.tencent.tiw.logger.TIWLoggerConfig;

/**
 * Static facade over one shared TIWLogger. Every method except the initLogger overloads reads the
 * static logger, so initLogger must run first; before that the field is null.
 */
public class Logger {
    private static TIWLogger logger;

    public static String globalRandom() {
        return logger.getGlobalRandom();
    }

    /**
     * Always builds a new TIWLogger and replaces any earlier one, with fixed defaults: enterId,
     * roomId and userId are left at 0, 0 and "".
     */
    public static void initLogger(Context context) {
        logger = new TIWLogger(context);
        TIWLoggerConfig config = new TIWLoggerConfig();
        config.nativeSdkVersion = "1.8.12";
        config.webSdkVersion = TCICConstants.CORE_VERSION;
        config.business = Config.BUSINESS;
        config.enterId = 0;
        config.sdkAppId = Config.SDK_APP_ID;
        config.roomId = 0;
        config.userId = "";
        config.fileDir = context.getFilesDir().toString();
        logger.setConfig(config);
        //关闭控制台打印
        logger.enableConsole(false);
    }

    /**
     * Unlike the one-argument overload, this keeps an existing logger and only applies the new
     * config to it.
     */
    public static void initLogger(Context context, TIWLoggerConfig config) {
        if(logger == null) {
            logger = new TIWLogger(context);
        }
        logger.setConfig(config);
        //关闭控制台打印
        logger.enableConsole(false);
    }


    public static String sessionId() {
        return logger.getSessionId();
    }

    public static void logStart(String action) {
        logger.logStart(action);
    }

    /**
     * 打印debug日志
     *
     * @param module         日志发起的模块
     * @param actionName     执行的动作
     */
    public static void d(String module, String actionName) {
        // Level numbers used here: 1 debug, 2 info, 3 warning, 4 error, 5 fatal.
        log(1, module, actionName, "", null, 0, null, null);
    }

    /**
     * 打印debug日志
     *
     * @param module         日志发起的模块
     * @param actionName     执行的动作
     * @param actionParam    执行的动作参数
     */
    public static void d(String module, String actionName, String actionParam) {
        log(1, module, actionName, actionParam, null, 0, null, null);
    }

    /**
     * 打印error日志
     *
     * @param module         日志发起的模块
     * @param actionName     执行的动作
     * @param actionParam    执行的动作参数
     */
    public static void e(String module, String actionName, String actionParam) {
        // Error code is -1 when none is given. The empty errorDesc is skipped in logParam, so
        // errorDesc keeps the TIWLogParam default.
        log(4, module, actionName, actionParam, null, -1, "", null);
    }

    /**
     * 打印error日志
     *
     * @param module         日志发起的模块
     * @param actionName     执行的动作
     * @param actionParam    执行的动作参数
     * @param errorCode      错误码
     * @param errorDesc      错误描述
     */
    public static void e(String module, String actionName, String actionParam, int errorCode, String errorDesc) {
        log(4, module, actionName, actionParam, null, errorCode, errorDesc, null);
    }

    /**
     * 打印info日志
     *
     * @param module         日志发起的模块
     * @param actionName     执行的动作
     * @param actionParam    执行的动作参数
     * @param actionExt      动作拓展
     */
    public static void i(String module, String actionName, String actionParam, String actionExt) {
        log(2, module, actionName, actionParam, actionExt, 0, null, null);
    }

    /**
     * 打印info日志
     *
     * @param module         日志发起的模块
     * @param actionName     执行的动作
     */
    public static void i(String module, String actionName) {
        log(2, module, actionName, "", null, 0, null, null);
    }

    /**
     * 打印info日志
     *
     * @param module         日志发起的模块
     * @param actionName     执行的动作
     * @param actionParam    执行的动作参数
     */
    public static void i(String module, String actionName, String actionParam) {
        log(2, module, actionName, actionParam, null, 0, null, null);
    }

    /**
     * 打印warning日志
     *
     * @param module         日志发起的模块
     * @param actionName     执行的动作
     * @param actionParam    执行的动作参数
     */
    public static void w(String module, String actionName, String actionParam) {
        log(3, module, actionName, actionParam, null, 0, null, null);
    }

    /**
     * 打印warning日志
     *
     * @param module         日志发起的模块
     * @param actionName     执行的动作
     * @param actionParam    执行的动作参数
     * @param errorCode      错误码
     * @param errorDesc      错误描述
     */
    public static void w(String module, String actionName, String actionParam, int errorCode, String errorDesc) {
        log(3, module, actionName, actionParam, null, errorCode, errorDesc, null);
    }

    /**
     * 打印error日志
     *
     * @param module         日志发起的模块
     * @param actionName     执行的动作
     * @param actionParam    执行的动作参数
     * @param errorCode      错误码
     * @param errorDesc      错误描述
     * @param errorStack     错误堆栈
     */
    public static void e(String module, String actionName, String actionParam, int errorCode, String errorDesc, Throwable errorStack) {
        log(4, module, actionName, actionParam, null, errorCode, errorDesc, errorStack);
    }

    /**
     * 打印fatal日志
     *
     * @param module         日志发起的模块
     * @param actionName     执行的动作
     * @param actionParam    执行的动作参数
     * @param errorCode      错误码
     * @param errorDesc      错误描述
     */
    public static void f(String module, String actionName, String actionParam, int errorCode, String errorDesc) {
        log(5, module, actionName, actionParam, null, errorCode, errorDesc, null);
    }

    /**
     * 打印info日志
     *
     * @param module         日志发起的模块
     * @param actionName     执行的动作
     * @param actionParam    执行的动作参数
     * @param errorCode      错误码
     * @param errorDesc      错误描述
     */
    public static void i(String module, String actionName, String actionParam, int errorCode, String errorDesc) {
        log(2, module, actionName, actionParam, null, errorCode, errorDesc, null);
    }
    /**
     * 打印fatal日志
     *
     * @param module         日志发起的模块
     * @param actionName     执行的动作
     * @param actionParam    执行的动作参数
     * @param errorCode      错误码
     * @param errorDesc      错误描述
     * @param errorStack     错误堆栈
     */
    public static void f(String module, String actionName, String actionParam, int errorCode, String errorDesc, Throwable errorStack) {
        log(5, module, actionName, actionParam, null, errorCode, errorDesc, errorStack);
    }
    /**
     * 上报一条日志
     *
     * @param param 待上报的日志参数
     */
    public static void report(TIWLogParam param) {
        // Sends the caller's param as given, without the empty-string handling that logParam
        // applies.
        logger.log(param);
    }

    /**
     * 打印一条日志
     * @param level          日志等级
     * @param module         日志发起的模块
     * @param actionName     执行的动作
     * @param actionParam    执行的动作参数
     * @param actionExt      动作拓展
     * @param errorCode      错误码
     * @param errorDesc      错误描述
     * @param errorStack     错误堆栈
     */
    private static void log(int level, String module, String actionName, String actionParam, String actionExt,
                    int errorCode, String errorDesc, Throwable errorStack) {
        // All level helpers go through here, so a change to field defaults applies to every level.
        TIWLogParam param = logParam(level, module, actionName, actionParam, actionExt, errorCode, errorDesc, errorStack);
        logger.log(param);
    }

    /**
     * 结束一条由logStart开始的日志,未指定actionExt时使用userAgent
     */
    public static void logEnd(String logId, int level, String module, String actionName, String actionParam, String actionExt,
                              int errorCode, String errorDesc, Throwable errorStack) {
        TIWLogParam param = new TIWLogParam();
        param.level = level;
        param.module = module;
        param.actionName = actionName;
        // Parameters are wrapped in parentheses here but not in logParam: "a=1" becomes "(a=1)",
        // and null or "" becomes "()".
        param.actionParam = "(" + (TextUtils.isEmpty(actionParam) ? "" : actionParam) + ")";
        if (!TextUtils.isEmpty(actionExt)) {
            param.actionExt = actionExt;
        } else {
            // Falls back to the user agent in TCICManager's config, so TCICManager must be set up
            // before logEnd is called. Config starts the user agent as "", so this can still be
            // empty.
            param.actionExt = TCICManager.getInstance().getConfig().getUserAgent();
        }
        param.errorCode = errorCode;
        if (!TextUtils.isEmpty(errorDesc)) {
            param.errorDesc = errorDesc;
        }
        // Only the top stack frame is recorded, not the whole trace.
        if (errorStack != null && errorStack.getStackTrace()[0] != null) {
            param.errorStack = errorStack.getStackTrace()[0].toString();
        }
        logger.logEnded(logId, param);
    }

    /**
     * 构造一条日志参数
     * @param level          日志等级
     * @param module         日志发起的模块
     * @param actionName     执行的动作
     * @param actionParam    执行的动作参数
     * @param actionExt      动作拓展
     * @param errorCode      错误码
     * @param errorDesc      错误描述
     * @param errorStack     错误堆栈
     */
    private static TIWLogParam logParam(int level, String module, String actionName, String actionParam, String actionExt,
                    int errorCode, String errorDesc, Throwable errorStack) {
        TIWLogParam param = new TIWLogParam();
        param.level = level;
        param.module = module;
        param.actionName = actionName;
        // A null actionParam is stored as "", so the logger never receives null here.
        param.actionParam = TextUtils.isEmpty(actionParam) ? "" : actionParam;
        // Null or empty actionExt and errorDesc are not set, so they keep the TIWLogParam
        // defaults.
        if (!TextUtils.isEmpty(actionExt)) {
            param.actionExt = actionExt;
        }
        param.errorCode = errorCode;
        if (!TextUtils.isEmpty(errorDesc)) {
            param.errorDesc = errorDesc;
        }
        if (errorStack != null) {
            param.errorStack = errorStack.getStackTrace()[0].toString();
        }
        return param;
    }
}
