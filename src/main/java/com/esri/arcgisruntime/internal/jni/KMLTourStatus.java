/*
 * Decodes tour status codes 0 to 5, from NOTINITIALIZED at 0 to COMPLETED at 5. Only decoding is
 * offered.
 */
package com.esri.arcgisruntime.internal.jni;


public enum KMLTourStatus {
    NOTINITIALIZED(0),
    INITIALIZING(1),
    INITIALIZED(2),
    PLAYING(3),
    PAUSED(4),
    COMPLETED(5);

    private final int mValue;

    public static KMLTourStatus fromValue(int v) {
        for (KMLTourStatus t : KMLTourStatus.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // fromValue(3) yields PLAYING; negative codes and codes above 5 throw.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreKMLTourStatus.values()");
    }

    KMLTourStatus(int value) {
        mValue = value;
    }
}
