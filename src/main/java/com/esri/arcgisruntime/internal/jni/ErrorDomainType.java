/*
 * Translates an integer code into one of three error domains. Only the code-to-constant direction
 * is offered.
 */
package com.esri.arcgisruntime.internal.jni;


public enum ErrorDomainType {
    UNKNOWN(-1),
    ARCGISRUNTIME(0),
    ARCGISSERVER(1);

    private final int mValue;

    public static ErrorDomainType fromValue(int v) {
        for (ErrorDomainType t : ErrorDomainType.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // An unmatched code throws rather than mapping to UNKNOWN, because UNKNOWN matches only
        // -1.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreErrorDomainType.values()");
    }

    ErrorDomainType(int value) {
        mValue = value;
    }
}
