package com.tencent.tcic.core.model.params.os;

/**
 * rotateType: 1 portrait, 2 reverse portrait, 4 reverse landscape, anything else landscape.
 */
public class RotateDeviceParams {
    private int rotateType;

    public int getRotateType() {
        return rotateType;
    }
}
