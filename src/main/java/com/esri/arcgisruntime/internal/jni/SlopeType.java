/*
 * Converts slope types to and from integer codes, with NONE at -1 and the three real types at 0 to
 * 2.
 */
package com.esri.arcgisruntime.internal.jni;


public enum SlopeType {
    NONE(-1),
    DEGREE(0),
    PERCENTRISE(1),
    SCALED(2);

    private final int mValue;

    public static SlopeType fromValue(int v) {
        for (SlopeType t : SlopeType.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // Codes below -1 or above 2 throw; fromValue(1) returns PERCENTRISE.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreSlopeType.values()");
    }

    public int getValue() {
        return mValue;
    }

    SlopeType(int value) {
        mValue = value;
    }
}
