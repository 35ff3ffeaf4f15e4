package com.tencent.tiw.logger;

/**
 * Replacement for the logger library's record: level (1 debug, 2 info, 3 warning, 4 error,
 * 5 fatal), what was done and how it ended.
 */
public class TIWLogParam {
    public int level;
    public String module = "";
    public String actionName = "";
    public String actionParam = "";
    public String actionExt = "";
    public int errorCode;
    public String errorDesc = "";
    public String errorStack = "";
}
