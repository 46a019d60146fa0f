/*
 * Holds one shared, stateless FragmentCompanion instance in a static field.
 */
package com.esri.fieldmaps;

public final class FragmentCompanionHolder {

    public static final FragmentCompanion Companion = new FragmentCompanion();

    public static final class FragmentCompanion {
    }
}
