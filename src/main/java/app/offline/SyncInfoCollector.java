/*
 * Gathers one sync record for each distinct geodatabase behind a map's standalone tables or behind
 * the feature tables of its feature layers. The static collectSyncInfos walks the operational
 * layers and the tables, keeps only geodatabase-backed tables, merges the two lists, removes
 * repeated geodatabases with a hash set and turns each geodatabase into a service URL and sync ID
 * pair. The store passed to the constructor is held on instances; the static method does not use
 * it.
 */
package app.offline;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.offline.SyncGeodatabaseInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

/**
 * Collects the service urls and sync ids of the geodatabases behind
 * a map's operational layers and tables.
 */
public final class SyncInfoCollector {

    public final OfflineStore store;

    public SyncInfoCollector(OfflineStore store) {
        this.store = store;
    }

    /**
     * Collects sync infos from geodatabases of operational layers
     * and tables of the specified map.
     *
     * @param map the map for which to collect sync infos
     * @return list of collected sync infos
     */
    public static ArrayList<SyncGeodatabaseInfo> collectSyncInfos(ArcGISMap map) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "map");
        Iterable<Layer> operationalLayers = map.getOperationalLayers();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(operationalLayers, "map.operationalLayers");
        List<FeatureLayer> featureLayers = new ArrayList<>();
        // Only layers that are themselves FeatureLayer instances pass; a layer of any other type
        // is skipped without looking inside it.
        for (Layer layer : operationalLayers) {
            FeatureLayer featureLayer = layer instanceof FeatureLayer ? (FeatureLayer) layer : null;
            if (featureLayer != null) featureLayers.add(featureLayer);
        }

        List<GeodatabaseFeatureTable> layerGeodbTables = new ArrayList<>();
        for (FeatureLayer featureLayer : featureLayers) {
            FeatureTable featureTable = featureLayer.getFeatureTable();
            // A feature layer whose table is any other type contributes nothing.
            GeodatabaseFeatureTable table = featureTable instanceof GeodatabaseFeatureTable ? (GeodatabaseFeatureTable) featureTable : null;
            if (table != null) layerGeodbTables.add(table);
        }

        List<FeatureTable> tables = map.getTables();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tables, "map.tables");
        List<GeodatabaseFeatureTable> geodatabaseFeatureTables = new ArrayList<>();
        for (FeatureTable featureTable : tables) {
            GeodatabaseFeatureTable table = featureTable instanceof GeodatabaseFeatureTable ? (GeodatabaseFeatureTable) featureTable : null;
            if (table != null) geodatabaseFeatureTables.add(table);
        }

        // Standalone tables come first and layer tables after; repeats remain until the set below
        // removes them.
        List<GeodatabaseFeatureTable> geodbs = kotlin.collections.CollectionsKt.plus(geodatabaseFeatureTables, layerGeodbTables);

        List<Geodatabase> tableGeodatabases = new ArrayList<>();
        for (GeodatabaseFeatureTable table : geodbs) {
            Geodatabase geodatabase = table.getGeodatabase();
            // Tables with no geodatabase are dropped here.
            if (geodatabase != null) tableGeodatabases.add(geodatabase);
        }
        // The set drops repeats by the geodatabases' own equality, and its iteration order, not
        // map order, sets the order of the result. For example, two layers on one geodatabase plus
        // a table on another give two entries.
        final HashSet<Geodatabase> geodatabases = kotlin.collections.CollectionsKt.toHashSet(tableGeodatabases);

        ArrayList<SyncGeodatabaseInfo> syncInfos = new ArrayList<>(geodatabases.size());
        for (Geodatabase geodatabase : geodatabases) {
            String serviceUrl = geodatabase.getServiceUrl();
            // A null service URL or sync ID makes these checks throw, ending the whole collection;
            // an empty map returns an empty list.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(serviceUrl, "it.serviceUrl");
            UUID syncId = geodatabase.getSyncId();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(syncId, "it.syncId");
            syncInfos.add(new SyncGeodatabaseInfo(serviceUrl, syncId));
        }
        return syncInfos;
    }
}
