/*
 * Converts the three directions styles to and from their integer codes 0 to 2.
 */
package com.esri.arcgisruntime.internal.jni;


public enum DirectionsStyle {
    DESKTOP(0),
    NAVIGATION(1),
    CAMPUS(2);

    private final int mValue;

    public static DirectionsStyle fromValue(int v) {
        for (DirectionsStyle t : DirectionsStyle.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // Any code other than 0, 1 or 2 throws; fromValue(1) returns NAVIGATION.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreDirectionsStyle.values()");
    }

    public int getValue() {
        return mValue;
    }

    DirectionsStyle(int value) {
        mValue = value;
    }
}
