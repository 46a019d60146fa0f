/*
 * Pairs each direction message type with an integer code from 0 to 14 in declaration order. No
 * getter is declared, so the code is read back only inside fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum DirectionMessageType {
    LENGTH(0),
    TIME(1),
    SUMMARY(2),
    TIMEWINDOW(3),
    VIOLATIONTIME(4),
    WAITTIME(5),
    SERVICETIME(6),
    ESTIMATEDARRIVALTIME(7),
    CUMULATIVELENGTH(8),
    STREETNAME(9),
    ALTERNATIVENAME(10),
    BRANCH(11),
    TOWARD(12),
    CROSSSTREET(13),
    EXIT(14);

    private final int mValue;

    /**
     * Scans values() in order, so fromValue(9) returns STREETNAME after ten comparisons.
     */
    public static DirectionMessageType fromValue(int v) {
        for (DirectionMessageType t : DirectionMessageType.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // Negative codes and codes above 14 throw, because there is no UNKNOWN constant to fall
        // back on.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreDirectionMessageType.values()");
    }

    DirectionMessageType(int value) {
        mValue = value;
    }
}
