/*
 * Feature layer over a geodatabase table whose getId returns one fixed id string whatever table it
 * wraps, so every instance reports the same id.
 */
package app.tracking2;

import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.layers.FeatureLayer;

import kotlin.jvm.internal.Intrinsics;

public final class TracksFeatureLayer extends FeatureLayer {

    public final String layerId;

    public TracksFeatureLayer(GeodatabaseFeatureTable featureTable) {
        super(featureTable);
        Intrinsics.checkNotNullParameter(featureTable, "featureTable");
        this.layerId = "f45fdc27-0636-4ce8-9873-4e263dd8e1a0";
    }

    @Override
    public final String getId() {
        return this.layerId;
    }
}
