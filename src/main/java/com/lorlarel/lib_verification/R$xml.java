package com.lorlarel.lib_verification;

/**
 * XML resource id that must match the packaged resource table.
 */
public final class R$xml {
    public static final int network_security_config = 2131886084;

    private R$xml() {}
}
