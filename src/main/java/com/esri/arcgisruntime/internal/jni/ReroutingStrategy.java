/*
 * Converts rerouting strategies to and from integer codes 0 to 2, one code per constant.
 */
package com.esri.arcgisruntime.internal.jni;


public enum ReroutingStrategy {
    TONEXTWAYPOINT(0),
    TONEXTSTOP(1),
    RESEQUENCESTOPSONLY(2);

    private final int mValue;

    public static ReroutingStrategy fromValue(int v) {
        for (ReroutingStrategy t : ReroutingStrategy.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // Any other code throws; fromValue(0) returns TONEXTWAYPOINT, and
        // TONEXTWAYPOINT.getValue() returns 0.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreReroutingStrategy.values()");
    }

    public int getValue() {
        return mValue;
    }

    ReroutingStrategy(int value) {
        mValue = value;
    }
}
