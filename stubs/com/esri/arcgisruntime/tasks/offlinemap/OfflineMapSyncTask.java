// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncTask.
package com.esri.arcgisruntime.tasks.offlinemap;

public class OfflineMapSyncTask {
}
