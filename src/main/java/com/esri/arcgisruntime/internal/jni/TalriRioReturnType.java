/*
 * Converts the constants STRING, NUMBER and DICTIONARY to and from integer codes 0 to 2.
 */
package com.esri.arcgisruntime.internal.jni;


public enum TalriRioReturnType {
    STRING(0),
    NUMBER(1),
    DICTIONARY(2);

    private final int mValue;

    public static TalriRioReturnType fromValue(int v) {
        for (TalriRioReturnType t : TalriRioReturnType.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // Codes outside 0 to 2 throw; fromValue(2) returns DICTIONARY, and DICTIONARY.getValue()
        // returns 2.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreTalriRioReturnType.values()");
    }

    public int getValue() {
        return mValue;
    }

    TalriRioReturnType(int value) {
        mValue = value;
    }
}
