package com.lorlarel.lib_verification;

public final class R {
/**
 * Resource id constant. It must match the id in the packaged resource table.
 */
public static final class anim {
    public static final int umcsdk_anim_loading = 2130772000;

    private anim() {}
}

/**
 * Drawable resource ids. Each number must match the packaged resource table, and editing a value
 * here does not move the resource it refers to.
 */
public static final class drawable {
    public static final int jverify_dialog_bg = 2131165344;

    /**
     * The name logo also exists in R$mipmap under a different id, so the class decides which
     * resource is used.
     */
    public static final int logo = 2131165347;

    public static final int radio_deselected = 2131165389;

    public static final int radio_selected = 2131165390;

    public static final int umcsdk_check_image = 2131165414;

    public static final int umcsdk_dialog_loading = 2131165415;

    public static final int umcsdk_exception_bg = 2131165416;

    public static final int umcsdk_exception_icon = 2131165417;

    public static final int umcsdk_get_smscode_btn_bg = 2131165418;

    public static final int umcsdk_load_complete_w = 2131165419;

    public static final int umcsdk_load_dot_white = 2131165420;

    public static final int umcsdk_loading = 2131165421;

    public static final int umcsdk_login_btn_bg = 2131165422;

    public static final int umcsdk_login_btn_normal = 2131165423;

    public static final int umcsdk_login_btn_press = 2131165424;

    public static final int umcsdk_login_btn_unable = 2131165425;

    public static final int umcsdk_mobile_logo = 2131165426;

    public static final int umcsdk_return_bg = 2131165427;

    public static final int umcsdk_shape_input = 2131165428;

    public static final int umcsdk_sms_normal = 2131165429;

    public static final int umcsdk_sms_press = 2131165430;

    public static final int umcsdk_sms_unable = 2131165431;

    public static final int umcsdk_toast_bg = 2131165432;

    public static final int umcsdk_uncheck_image = 2131165433;

    /**
     * verify_ic_back also exists as a mipmap with its own id.
     */
    public static final int verify_ic_back = 2131165434;

    public static final int verify_ic_checked = 2131165435;

    public static final int verify_ic_unchecked = 2131165436;

    public static final int verify_ic_lorlarel = 2131165437;

    public static final int verify_login_bt_bg = 2131165438;

    public static final int verify_login_enabled_bt_bg = 2131165439;

    public static final int verify_login_pressed_bt_bg = 2131165440;

    public static final int verify_other_login_bt_bg = 2131165441;

    public static final int verify_selector_btn_normal = 2131165442;

    private drawable() {}
}

/**
 * Mipmap resource ids that must match the packaged resource table.
 */
public static final class mipmap {
    public static final int bg_verify = 2131492864;

    public static final int logo = 2131492869;

    public static final int verify_ic_back = 2131492872;

    private mipmap() {}
}

/**
 * Style resource id that must match the packaged resource table.
 */
public static final class style {
    public static final int ActivityDialogStyle = 2131755008;

    private style() {}
}

/**
 * XML resource id that must match the packaged resource table.
 */
public static final class xml {
    public static final int network_security_config = 2131886084;

    private xml() {}
}
}
