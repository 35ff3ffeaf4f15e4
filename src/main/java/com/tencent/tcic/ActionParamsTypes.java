/*
 * Maps each page action name to the class its params are parsed into. The static block fills the
 * table once, when the class loads. A lookup with a name that is not listed, or that differs only
 * in case, gets null from get.
 */
package com.tencent.tcic;

import com.tencent.tcic.core.model.params.os.GetClassInfoParams;
import com.tencent.tcic.core.model.params.os.HostParams;
import com.tencent.tcic.core.model.params.os.OpenBrowerParams;
import com.tencent.tcic.core.model.params.os.OpenSubWebViewParams;
import com.tencent.tcic.core.model.params.os.OpenSystemAlertParams;
import com.tencent.tcic.core.model.params.os.PageFinishedParams;
import com.tencent.tcic.core.model.params.os.RegistKeyBoardEventFuncParams;
import com.tencent.tcic.core.model.params.os.RegistMsgRecvFuncParams;
import com.tencent.tcic.core.model.params.os.RotateDeviceParams;
import com.tencent.tcic.core.model.params.os.SaveSnapshotParam;
import com.tencent.tcic.core.model.params.ui.RegistRenderParams;
import com.tencent.tcic.core.model.params.ui.UserLayoutParams;
import com.tencent.trtc.TRTCCloudDef;

import java.util.HashMap;
import java.util.Map;

/**
 * The params class that InteractiveAction reads with Gson for each action name.
 */
public class ActionParamsTypes {
    /**
     * Raw Class values, so callers cast the parsed params themselves, as TCICClassActivity does
     * with action.getParams().
     */
    public static final Map<String, Class> BY_ACTION = new HashMap<>();

    static {
        BY_ACTION.put("onGetClassInfo", GetClassInfoParams.class);
        BY_ACTION.put("getHostAddress", HostParams.class);
        BY_ACTION.put("openOSBrowser", OpenBrowerParams.class);
        BY_ACTION.put("onPageFinished", PageFinishedParams.class);
        BY_ACTION.put("registerMsgRecvFunc", RegistMsgRecvFuncParams.class);
        BY_ACTION.put("rotateDevice", RotateDeviceParams.class);
        BY_ACTION.put("openSubWebView", OpenSubWebViewParams.class);
        BY_ACTION.put("openSystemAlert", OpenSystemAlertParams.class);
        BY_ACTION.put("registerKeyBoardEventFunc", RegistKeyBoardEventFuncParams.class);
        BY_ACTION.put("saveSnapshot", SaveSnapshotParam.class);
        BY_ACTION.put("registerRender", RegistRenderParams.class);
        // Adding and removing a user layout share one params type, so both actions read the same
        // fields.
        BY_ACTION.put("addOrUpdateUserLayout", UserLayoutParams.class);
        BY_ACTION.put("removeUserLayout", UserLayoutParams.class);
        // This action parses straight into the video SDK's own encoder param class rather than one
        // of the os or ui params classes.
        BY_ACTION.put("setVideoEncoderParam", TRTCCloudDef.TRTCVideoEncParam.class);
    }
}
