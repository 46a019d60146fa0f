/*
 * Converts KML unit kinds to and from integer codes: FRACTION is 0, PIXELS is 1 and INSETPIXELS is
 * 2.
 */
package com.esri.arcgisruntime.internal.jni;


public enum KMLUnitsType {
    FRACTION(0),
    PIXELS(1),
    INSETPIXELS(2);

    private final int mValue;

    public static KMLUnitsType fromValue(int v) {
        for (KMLUnitsType t : KMLUnitsType.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // Any other code throws. Each code is unique, so fromValue(t.getValue()) returns t for
        // every constant.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreKMLUnitsType.values()");
    }

    public int getValue() {
        return mValue;
    }

    KMLUnitsType(int value) {
        mValue = value;
    }
}
