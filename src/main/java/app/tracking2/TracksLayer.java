/*
 * Groups the lines feature layer, the cached tracking table and the direction arrows overlay into
 * one value whose equality, hash and text cover all three parts.
 */
package app.tracking2;

import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;

import kotlin.jvm.internal.Intrinsics;

public final class TracksLayer {

    public final FeatureLayer linesLayer;

    public final CachedTrackingTable tracksTable;

    public final GraphicsOverlay directionArrowsOverlay;

    /**
     * All three arguments are checked for null, so every field is non-null and hashCode can call
     * them directly.
     */
    public TracksLayer(FeatureLayer linesLayer, CachedTrackingTable tracksTable, GraphicsOverlay
            directionArrowsOverlay) {
        Intrinsics.checkNotNullParameter(linesLayer, "linesLayer");
        Intrinsics.checkNotNullParameter(tracksTable, "tracksTable");
        Intrinsics.checkNotNullParameter(directionArrowsOverlay, "directionArrowsOverlay");
        this.linesLayer = linesLayer;
        this.tracksTable = tracksTable;
        this.directionArrowsOverlay = directionArrowsOverlay;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TracksLayer)) {
            return false;
        }
        TracksLayer layer = (TracksLayer) other;
        // Each part is compared with its own equals rather than by reference.
        if (!Intrinsics.areEqual(this.linesLayer, layer.linesLayer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tracksTable, layer.tracksTable)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.directionArrowsOverlay, layer.directionArrowsOverlay)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is (linesLayer * 31 + tracksTable) * 31 + directionArrowsOverlay, with int
        // overflow wrapping. For part hashes 1, 2 and 3, this gives (31 + 2) * 31 + 3 = 1026.
        int result = this.linesLayer.hashCode();
        result *= 31;
        result += this.tracksTable.hashCode();
        result *= 31;
        result += this.directionArrowsOverlay.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TracksLayer(linesLayer=" + this.linesLayer + ", tracksTable=" + this.tracksTable
                + ", directionArrowsOverlay=" + this.directionArrowsOverlay + ")";
    }

}
