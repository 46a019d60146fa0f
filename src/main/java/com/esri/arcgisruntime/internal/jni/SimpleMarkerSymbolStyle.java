/*
 * Converts the six simple marker shapes, CIRCLE through X, to and from integer codes 0 to 5.
 */
package com.esri.arcgisruntime.internal.jni;


public enum SimpleMarkerSymbolStyle {
    CIRCLE(0),
    CROSS(1),
    DIAMOND(2),
    SQUARE(3),
    TRIANGLE(4),
    X(5);

    private final int mValue;

    public static SimpleMarkerSymbolStyle fromValue(int v) {
        for (SimpleMarkerSymbolStyle t : SimpleMarkerSymbolStyle.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // Codes outside 0 to 5 throw; fromValue(5) returns X, and fromValue(2) returns DIAMOND.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreSimpleMarkerSymbolStyle.values()");
    }

    public int getValue() {
        return mValue;
    }

    SimpleMarkerSymbolStyle(int value) {
        mValue = value;
    }
}
