package com.lorlarel.lib_verification;

/**
 * Mipmap resource ids that must match the packaged resource table.
 */
public final class R$mipmap {
    public static final int bg_verify = 2131492864;

    public static final int logo = 2131492869;

    public static final int verify_ic_back = 2131492872;

    private R$mipmap() {}
}
