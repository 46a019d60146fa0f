/*
 * Converts popup media kinds to and from integer codes: -1 is UNKNOWN, 0 is IMAGE and 1 to 4 are
 * the chart kinds.
 */
package com.esri.arcgisruntime.internal.jni;


public enum PopupMediaType {
    UNKNOWN(-1),
    IMAGE(0),
    BARCHART(1),
    COLUMNCHART(2),
    LINECHART(3),
    PIECHART(4);

    private final int mValue;

    public static PopupMediaType fromValue(int v) {
        for (PopupMediaType t : PopupMediaType.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // Codes below -1 or above 4 throw; fromValue(-1) returns UNKNOWN.
        throw new UnsupportedOperationException("Value " + v + " not found in CorePopupMediaType.values()");
    }

    public int getValue() {
        return mValue;
    }

    PopupMediaType(int value) {
        mValue = value;
    }
}
