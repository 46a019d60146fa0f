/*
 * Immutable value that pairs a Loadable with a flag telling whether any of its layers failed.
 * Equality and hashing cover both fields, so two instances match only when they hold equal
 * loadables and the same flag.
 */
package app.loading;

import com.esri.arcgisruntime.loadable.Loadable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a loadable object with whether any of its layers failed to load.
 */
public final class LoadInfo {
    public final Loadable loadable;
    public final boolean hasFailedLayers;

    public LoadInfo(Loadable loadable, boolean hasFailedLayers) {
        // A null loadable is rejected here, which lets hashCode call loadable.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(loadable, "loadable");
        this.loadable = loadable;
        this.hasFailedLayers = hasFailedLayers;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadInfo)) return false;
        LoadInfo that = (LoadInfo) other;
        if (!Intrinsics.areEqual(loadable, that.loadable)) return false;
        return hasFailedLayers == that.hasFailedLayers;
    }

    @Override
    public final int hashCode() {
        int result = loadable.hashCode();
        // The flag adds 1 or 0 after scaling by 31, so a loadable hashing to 5 gives 155 without
        // failed layers and 156 with them.
        result = 31 * result + (hasFailedLayers ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "LoadInfo(loadable=" + loadable + ", hasFailedLayers=" + hasFailedLayers + ")";
    }
}
