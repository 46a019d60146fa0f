/*
 * Converts the sync models NONE, GEODATABASE and LAYER to and from the integer codes 0, 1 and 2.
 */
package com.esri.arcgisruntime.internal.jni;


public enum SyncModel {
    NONE(0),
    GEODATABASE(1),
    LAYER(2);

    private final int mValue;

    public static SyncModel fromValue(int v) {
        for (SyncModel t : SyncModel.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // Other codes, for example -1, throw because no UNKNOWN constant is declared.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreSyncModel.values()");
    }

    public int getValue() {
        return mValue;
    }

    SyncModel(int value) {
        mValue = value;
    }
}
