package com.tencent.tcic;

/**
 * Registered with TCICManager.addTCICEventListener by whoever follows the classroom.
 */
public interface TCICEventListener {
}
