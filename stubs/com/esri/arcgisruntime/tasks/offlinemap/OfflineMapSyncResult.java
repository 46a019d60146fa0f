// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncResult.
package com.esri.arcgisruntime.tasks.offlinemap;

public class OfflineMapSyncResult {
}
