/*
 * Converts viewpoint types to and from integer codes -1 to 1, with -1 for UNKNOWN.
 */
package com.esri.arcgisruntime.internal.jni;


public enum ViewpointType {
    UNKNOWN(-1),
    CENTERANDSCALE(0),
    BOUNDINGGEOMETRY(1);

    private final int mValue;

    public static ViewpointType fromValue(int v) {
        for (ViewpointType t : ViewpointType.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // Codes below -1 or above 1 throw rather than becoming UNKNOWN; fromValue(0) returns
        // CENTERANDSCALE.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreViewpointType.values()");
    }

    public int getValue() {
        return mValue;
    }

    ViewpointType(int value) {
        mValue = value;
    }
}
