/*
 * Converts the six marker scene symbol shapes, CONE through TETRAHEDRON, to and from integer codes
 * 0 to 5.
 */
package com.esri.arcgisruntime.internal.jni;


public enum SimpleMarkerSceneSymbolStyle {
    CONE(0),
    CUBE(1),
    CYLINDER(2),
    DIAMOND(3),
    SPHERE(4),
    TETRAHEDRON(5);

    private final int mValue;

    public static SimpleMarkerSceneSymbolStyle fromValue(int v) {
        for (SimpleMarkerSceneSymbolStyle t : SimpleMarkerSceneSymbolStyle.values()) {
            if (v == t.mValue) {
                return t;
            }
        }
        // Codes outside 0 to 5 throw. DIAMOND is 3 here but 2 in SimpleMarkerSymbolStyle, so codes
        // from one enum must not be decoded with the other.
        throw new UnsupportedOperationException("Value " + v + " not found in CoreSimpleMarkerSceneSymbolStyle.values()");
    }

    public int getValue() {
        return mValue;
    }

    SimpleMarkerSceneSymbolStyle(int value) {
        mValue = value;
    }
}
