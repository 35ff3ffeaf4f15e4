package com.lorlarel.lib_verification;

/**
 * Resource id constant. It must match the id in the packaged resource table.
 */
public final class R$anim {
    public static final int umcsdk_anim_loading = 2130772000;

    private R$anim() {}
}
