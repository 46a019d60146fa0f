/*
 * Converts between mosaic methods and their integer codes 0 to 7 in both directions, with NONE
 * taking 0.
 */
package com.esri.arcgisruntime.internal.jni;


public enum MosaicMethod {
    NONE(0),
    CENTER(1),
    NORTHWEST(2),
    NADIR(3),
    VIEWPOINT(4),
    ATTRIBUTE(5),
    LOCKRASTER(6),
    SEAMLINE(7);

    private final int mValue;

    /**
     * Linear search over values(); fromValue(7) returns SEAMLINE only after checking all eight
     * constants.
     */
    public static MosaicMethod fromValue(int v) {
        for (MosaicMethod t : MosaicMethod.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // Codes below 0 or above 7 end here and throw.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreMosaicMethod.values()");
    }

    public int getValue() {
        return mValue;
    }

    MosaicMethod(int value) {
        mValue = value;
    }
}
