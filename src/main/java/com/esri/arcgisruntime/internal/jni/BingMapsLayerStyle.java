/*
 * Maps each Bing Maps layer style to a fixed integer code and back: fromValue turns a code into
 * its constant, and getValue returns the code.
 */
package com.esri.arcgisruntime.internal.jni;


public enum BingMapsLayerStyle {
    UNKNOWN(-1),
    AERIAL(0),
    HYBRID(1),
    ROAD(2);

    private final int mValue;

    public static BingMapsLayerStyle fromValue(int v) {
        for (BingMapsLayerStyle t : BingMapsLayerStyle.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // Only codes -1 to 2 match; fromValue(-1) yields UNKNOWN, while fromValue(3) reaches this
        // throw.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreBingMapsLayerStyle.values()");
    }

    public int getValue() {
        return mValue;
    }

    BingMapsLayerStyle(int value) {
        mValue = value;
    }
}
