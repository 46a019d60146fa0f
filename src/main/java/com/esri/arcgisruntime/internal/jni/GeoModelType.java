/*
 * Maps code 0 to MAP and code 1 to SCENE. fromValue throws for every other integer, and no getter
 * returns the code.
 */
package com.esri.arcgisruntime.internal.jni;


public enum GeoModelType {
    MAP(0),
    SCENE(1);

    private final int mValue;

    public static GeoModelType fromValue(int v) {
        for (GeoModelType t : GeoModelType.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        throw new UnsupportedOperationException("Value " + v + " not found in CoreGeoModelType.values()");
    }

    GeoModelType(int value) {
        mValue = value;
    }
}
