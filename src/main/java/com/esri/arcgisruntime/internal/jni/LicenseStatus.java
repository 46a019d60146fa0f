/*
 * Decodes integer codes 0 to 3 into license statuses. The stored code is used only for matching in
 * fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum LicenseStatus {
    INVALID(0),
    EXPIRED(1),
    LOGINREQUIRED(2),
    VALID(3);

    private final int mValue;

    public static LicenseStatus fromValue(int v) {
        for (LicenseStatus t : LicenseStatus.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // No fallback constant exists, so any code outside 0 to 3 throws; fromValue(3) returns
        // VALID.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreLicenseStatus.values()");
    }

    LicenseStatus(int value) {
        mValue = value;
    }
}
