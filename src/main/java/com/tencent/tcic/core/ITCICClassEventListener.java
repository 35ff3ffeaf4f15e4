package com.tencent.tcic.core;

import com.tencent.tcic.core.model.InteractiveAction;

/**
 * Page messages that the screen showing the classroom handles. The ones taking an action read its
 * params from action.getParams().
 */
public interface ITCICClassEventListener {

    void closeWebView();

    void closeSplashView();

    void onPageFinished();

    void onRegistMsgRecvFunc(String msgRecvFunc);

    void onKeyBoardEventRegistered(InteractiveAction action);

    void openSubWebView(InteractiveAction action);

    void onOpenSystemAlert(InteractiveAction action);

    void onSaveSnapShot(InteractiveAction action);

    void onSaveFinishedResult(InteractiveAction action);
}
