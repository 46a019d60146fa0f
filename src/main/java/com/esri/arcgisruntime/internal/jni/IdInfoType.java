/*
 * Decodes integer codes -1 to 2 into ID info kinds. No getter is offered for the reverse
 * direction.
 */
package com.esri.arcgisruntime.internal.jni;


public enum IdInfoType {
    UNKNOWN(-1),
    IDINFO(0),
    MAPSERVICELAYERIDINFO(1),
    FEATURESERVICELAYERIDINFO(2);

    private final int mValue;

    public static IdInfoType fromValue(int v) {
        for (IdInfoType t : IdInfoType.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // A code such as 3 throws here instead of falling back to UNKNOWN.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreIdInfoType.values()");
    }

    IdInfoType(int value) {
        mValue = value;
    }
}
