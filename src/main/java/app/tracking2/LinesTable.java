/*
 * Wraps the given geodatabase feature table in a new CachedFeatureTable kept in tracksTable. The
 * companion holds no state.
 */
package app.tracking2;

import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;

public final class LinesTable {
    public static final LinesTableCompanion Companion = new LinesTableCompanion();
    public final CachedFeatureTable tracksTable;

    public LinesTable(GeodatabaseFeatureTable geodatabaseFeatureTable) {
        this.tracksTable = new CachedFeatureTable(geodatabaseFeatureTable);
    }

    public static final class LinesTableCompanion {
        public LinesTableCompanion() {
        }
    }
}
