package com.tencent.tcic;

import com.tencent.tcic.core.model.params.ui.UserLayoutParams;
import com.tencent.tcic.core.render.ui.ITCICVideoView;

/**
 * The view that holds the native video views over the classroom page.
 */
public interface ITCICVideoContainerInterface {

    void addVideoView(ITCICVideoView view, UserLayoutParams layout);

    void removeVideoView(ITCICVideoView view);

    void updateVideoView(UserLayoutParams layout);

    void onKeyboardHeightChanged(int height);
}
