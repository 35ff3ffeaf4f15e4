package com.tencent.tcic.tbs.listener;

/**
 * Told of each X5 core status change (the X5CoreManager.STATUS_* values); called on the main
 * handler.
 */
public interface TbsInstallListener {

    void onStatusChanged(int status);
}
