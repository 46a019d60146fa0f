/*
 * Converts the mosaic operations FIRST through SUM to and from their integer codes 0 to 6.
 */
package com.esri.arcgisruntime.internal.jni;


public enum MosaicOperation {
    FIRST(0),
    LAST(1),
    MIN(2),
    MAX(3),
    MEAN(4),
    BLEND(5),
    SUM(6);

    private final int mValue;

    public static MosaicOperation fromValue(int v) {
        for (MosaicOperation t : MosaicOperation.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // Codes outside 0 to 6 throw; fromValue(4) returns MEAN, and MEAN.getValue() gives 4 back.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreMosaicOperation.values()");
    }

    public int getValue() {
        return mValue;
    }

    MosaicOperation(int value) {
        mValue = value;
    }
}
