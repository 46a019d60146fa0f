package com.esri.arcgisruntime.internal.jni;

import androidx.emoji2.text.k_2;

public enum KMLTourStatus {
    NOTINITIALIZED(0),
    INITIALIZING(1),
    INITIALIZED(2),
    PLAYING(3),
    PAUSED(4),
    COMPLETED(5);

    private final int mValue;

    /**
     * Lookup compares mValue, so reordering the constants alone leaves the mapping unchanged.
     * Codes outside 0 to 5 throw.
     */
    public static KMLTourStatus fromValue(int v) {
        for (KMLTourStatus t : KMLTourStatus.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        throw new UnsupportedOperationException(k_2.b("Value ", v, " not found in CoreKMLTourStatus.values()"));
    }

    KMLTourStatus(int value) {
        mValue = value;
    }
}
