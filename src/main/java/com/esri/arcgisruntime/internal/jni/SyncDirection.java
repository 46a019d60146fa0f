/*
 * Converts sync directions to and from integer codes 0 to 3, with NONE at 0 and BIDIRECTIONAL at
 * 3.
 */
package com.esri.arcgisruntime.internal.jni;


public enum SyncDirection {
    NONE(0),
    DOWNLOAD(1),
    UPLOAD(2),
    BIDIRECTIONAL(3);

    private final int mValue;

    public static SyncDirection fromValue(int v) {
        for (SyncDirection t : SyncDirection.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // Any code outside 0 to 3 throws; fromValue(2) returns UPLOAD.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreSyncDirection.values()");
    }

    public int getValue() {
        return mValue;
    }

    SyncDirection(int value) {
        mValue = value;
    }
}
