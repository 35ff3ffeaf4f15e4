package com.tencent.tcic.core.render.ui;

/**
 * A native video view for one user and view type, keyed as UiManager.buildKey gives.
 */
public interface ITCICVideoView {

    String getUserId();

    String getKey();
}
