/*
 * Immutable result of loading feature templates. It holds the templates grouped by layer and a
 * flag for whether some templates could not be used, and it provides equality, hashing and a
 * string form based on both values.
 */
package app.editing;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LoadInfo {
    public final List<LayerFeatureTemplates> layerFeatureTemplates;
    public final boolean hasUnusableFeaturesTemplates;

    public LoadInfo(@NotNull List<LayerFeatureTemplates> layerFeatureTemplates, boolean hasUnusableFeaturesTemplates) {
        super();
        this.layerFeatureTemplates = layerFeatureTemplates;
        this.hasUnusableFeaturesTemplates = hasUnusableFeaturesTemplates;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) return true;

        if (!(other instanceof LoadInfo)) return false;

        LoadInfo that = (LoadInfo) other;
        // The lists are compared element by element, so two results are equal only with equal
        // templates in the same order.
        if (!Intrinsics.areEqual(layerFeatureTemplates, that.layerFeatureTemplates)) return false;

        return hasUnusableFeaturesTemplates == that.hasUnusableFeaturesTemplates;
    }

    @Override
    public final int hashCode() {
        int result = layerFeatureTemplates.hashCode();
        // The hash multiplies the list's hash by 31 and adds the flag as 1 or 0. A list hash of 10
        // with the flag set gives 311.
        return result * 31 + (hasUnusableFeaturesTemplates ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "LoadInfo(layerFeatureTemplates=" + layerFeatureTemplates + ", hasUnusableFeaturesTemplates=" + hasUnusableFeaturesTemplates + ')';
    }
}
