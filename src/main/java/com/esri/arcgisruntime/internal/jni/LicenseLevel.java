/*
 * Decodes integer codes 0 to 4 into license levels, from DEVELOPER at 0 to ADVANCED at 4. No
 * getter exposes the code.
 */
package com.esri.arcgisruntime.internal.jni;


public enum LicenseLevel {
    DEVELOPER(0),
    LITE(1),
    BASIC(2),
    STANDARD(3),
    ADVANCED(4);

    private final int mValue;

    public static LicenseLevel fromValue(int v) {
        for (LicenseLevel t : LicenseLevel.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // Codes outside 0 to 4 throw; fromValue(2) returns BASIC.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreLicenseLevel.values()");
    }

    LicenseLevel(int value) {
        mValue = value;
    }
}
