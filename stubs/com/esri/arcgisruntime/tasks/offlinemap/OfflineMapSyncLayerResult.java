// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncLayerResult.
package com.esri.arcgisruntime.tasks.offlinemap;

public class OfflineMapSyncLayerResult {
}
