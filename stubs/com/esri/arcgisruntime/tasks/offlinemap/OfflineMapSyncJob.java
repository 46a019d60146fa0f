// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncJob.
package com.esri.arcgisruntime.tasks.offlinemap;

public class OfflineMapSyncJob {
}
