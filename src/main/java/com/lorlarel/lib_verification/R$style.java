package com.lorlarel.lib_verification;

/**
 * Style resource id that must match the packaged resource table.
 */
public final class R$style {
    public static final int ActivityDialogStyle = 2131755008;

    private R$style() {}
}
