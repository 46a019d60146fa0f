// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncTask: syncs the geodatabases
// of an offline map with the stand-in feature services, then writes them back to their files.
package com.esri.arcgisruntime.tasks.offlinemap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseCopies;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.internal.loadable.LoadableBase;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.GroupLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters;

public final class OfflineMapSyncTask extends LoadableBase {
  private final ArcGISMap map;

  public OfflineMapSyncTask(ArcGISMap map) {
    this.map = map;
  }

  @Override
  protected void onLoad() {
    map.loadOrThrow();
  }

  public ArcGISMap getMap() {
    return map;
  }

  /** Maps with package geodatabases sync with their services; there are no scheduled updates. */
  public OfflineMapUpdateCapabilities getUpdateCapabilities() {
    return new OfflineMapUpdateCapabilities(!tables().isEmpty(), false);
  }

  /** Uploads are available when a geodatabase has local edits; the services' changes always can be downloaded. */
  public ListenableFuture<OfflineMapUpdatesInfo> checkForUpdatesAsync() {
    return SimpleFuture.run(() -> {
      loadOrThrow();
      boolean edits = false;
      for (Object t : tables().keySet()) {
        edits |= ((GeodatabaseFeatureTable) t).hasLocalEdits();
      }
      return new OfflineMapUpdatesInfo(OfflineUpdateAvailability.INDETERMINATE, edits ? OfflineUpdateAvailability.AVAILABLE : OfflineUpdateAvailability.NONE, 0);
    });
  }

  /** A job that syncs in the parameters' direction; it runs once started. */
  public OfflineMapSyncJob syncOfflineMap(OfflineMapSyncParameters parameters) {
    return new OfflineMapSyncJob(job -> {
      loadOrThrow();
      OfflinePackages.Reporter reporter = (OfflinePackages.Reporter) job;
      // Only the sync direction is read from the parameters, so rollbackOnFailure has no effect
      // here: a table that fails leaves the other tables' synced changes in place, and they are
      // still saved. The SDK rolls the sync back when that flag is set.
      SyncGeodatabaseParameters.SyncDirection direction = parameters.getSyncDirection();
      boolean upload = direction == SyncGeodatabaseParameters.SyncDirection.UPLOAD || direction == SyncGeodatabaseParameters.SyncDirection.BIDIRECTIONAL;
      boolean download = direction == SyncGeodatabaseParameters.SyncDirection.DOWNLOAD || direction == SyncGeodatabaseParameters.SyncDirection.BIDIRECTIONAL;
      OfflineMapSyncResult result = new OfflineMapSyncResult();
      Map<GeodatabaseFeatureTable, Object> tables = tables();
      List<Geodatabase> geodatabases = new ArrayList<>();
      int done = 0;
      for (Map.Entry<GeodatabaseFeatureTable, Object> e : tables.entrySet()) {
        GeodatabaseFeatureTable table = e.getKey();
        reporter.report(5 + 85 * done++ / Math.max(1, tables.size()), "Syncing " + table.getTableName());
        ArcGISRuntimeException error = null;
        try {
          if (upload) {
            GeodatabaseCopies.upload(table);
          }
          if (download) {
            GeodatabaseCopies.download(table);
          }
        } catch (Exception ex) {
          error = ArcGISRuntimeException.of(ex);
        }
        // The edit errors list is always empty in this stub, so a result shows only a whole-table
        // failure; the SDK lists there the individual feature edits that failed.
        OfflineMapSyncLayerResult r = new OfflineMapSyncLayerResult(error, Collections.emptyList());
        if (e.getValue() instanceof Layer) {
          result.layers().put((Layer) e.getValue(), r);
        } else {
          result.tables().put(table, r);
        }
        if (!geodatabases.contains(table.getGeodatabase())) {
          geodatabases.add(table.getGeodatabase());
        }
      }
      for (Geodatabase g : geodatabases) {
        g.save();
      }
      return result;
    });
  }

  /** The map's geodatabase tables, each with the layer showing it (or itself for a table). */
  private Map<GeodatabaseFeatureTable, Object> tables() {
    Map<GeodatabaseFeatureTable, Object> out = new LinkedHashMap<>();
    collect(map.getOperationalLayers(), out);
    for (FeatureTable t : map.getTables()) {
      if (t instanceof GeodatabaseFeatureTable) {
        out.put((GeodatabaseFeatureTable) t, t);
      }
    }
    return out;
  }

  private static void collect(List<Layer> layers, Map<GeodatabaseFeatureTable, Object> out) {
    for (Layer layer : layers) {
      if (layer instanceof GroupLayer) {
        collect(((GroupLayer) layer).getLayers(), out);
      } else if (layer instanceof FeatureLayer && ((FeatureLayer) layer).getFeatureTable() instanceof GeodatabaseFeatureTable) {
        out.put((GeodatabaseFeatureTable) ((FeatureLayer) layer).getFeatureTable(), layer);
      }
    }
  }
}
