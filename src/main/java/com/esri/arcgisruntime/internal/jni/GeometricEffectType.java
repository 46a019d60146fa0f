/*
 * Decodes an integer into a geometric effect type, where -1 is UNKNOWN and 0 is
 * DASHGEOMETRICEFFECT.
 */
package com.esri.arcgisruntime.internal.jni;


public enum GeometricEffectType {
    UNKNOWN(-1),
    DASHGEOMETRICEFFECT(0);

    private final int mValue;

    public static GeometricEffectType fromValue(int v) {
        for (GeometricEffectType t : GeometricEffectType.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // Codes other than -1 or 0, such as 1, throw here.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreGeometricEffectType.values()");
    }

    GeometricEffectType(int value) {
        mValue = value;
    }
}
