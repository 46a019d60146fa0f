/*
 * Navigation arguments for MainFragment, carrying one flag, reloadMap, that defaults to false.
 * fromBundle rebuilds the arguments from a Bundle. Equality, hashing and the string form depend on
 * that flag alone.
 */
package com.esri.fieldmaps;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class MainFragmentArgs implements NavArgs {
    public static final MainFragmentArgsCompanion Companion = new MainFragmentArgsCompanion();
    public final boolean reloadMap;

    public MainFragmentArgs() {
        this(false);
    }

    public MainFragmentArgs(boolean z) {
        this.reloadMap = z;
    }

    public static final MainFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so the bundle can unparcel its contents.
        bundle.setClassLoader(MainFragmentArgs.class.getClassLoader());
        // A missing key gives false, the same value the no-argument constructor uses.
        boolean reloadMap = bundle.containsKey("reloadMap") ? bundle.getBoolean("reloadMap") : false;
        return new MainFragmentArgs(reloadMap);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MainFragmentArgs)) {
            return false;
        } else {
            return this.reloadMap == ((MainFragmentArgs) other).reloadMap;
        }
    }

    @Override
    public final int hashCode() {
        // Yields 1 for true and 0 for false, which agrees with equals.
        int result = this.reloadMap ? 1 : 0;
        return result != 0 ? 1 : result;
    }

    @Override
    public final String toString() {
        return "MainFragmentArgs(reloadMap=" + this.reloadMap + ")";
    }

    public static final class MainFragmentArgsCompanion {
    }
}
