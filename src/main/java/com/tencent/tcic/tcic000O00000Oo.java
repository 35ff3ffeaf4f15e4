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
public class tcic000O00000Oo {
    public static final Map<String, Class> tcic0O00Ooo0O = new HashMap<>();

    static {
        tcic0O00Ooo0O.put("onGetClassInfo", GetClassInfoParams.class);
        tcic0O00Ooo0O.put("getHostAddress", HostParams.class);
        tcic0O00Ooo0O.put("openOSBrowser", OpenBrowerParams.class);
        tcic0O00Ooo0O.put("onPageFinished", PageFinishedParams.class);
        tcic0O00Ooo0O.put("registerMsgRecvFunc", RegistMsgRecvFuncParams.class);
        tcic0O00Ooo0O.put("rotateDevice", RotateDeviceParams.class);
        tcic0O00Ooo0O.put("openSubWebView", OpenSubWebViewParams.class);
        tcic0O00Ooo0O.put("openSystemAlert", OpenSystemAlertParams.class);
        tcic0O00Ooo0O.put("registerKeyBoardEventFunc", RegistKeyBoardEventFuncParams.class);
        tcic0O00Ooo0O.put("saveSnapshot", SaveSnapshotParam.class);
        tcic0O00Ooo0O.put("registerRender", RegistRenderParams.class);
        tcic0O00Ooo0O.put("addOrUpdateUserLayout", UserLayoutParams.class);
        tcic0O00Ooo0O.put("removeUserLayout", UserLayoutParams.class);
        tcic0O00Ooo0O.put("setVideoEncoderParam", TRTCCloudDef.TRTCVideoEncParam.class);
    }
}
