package com.tencent.tcic.core;

/**
 * Runs a script in the classroom page.
 */
public interface IEvaluateJsListener {

    void evaluateJs(String script);
}
