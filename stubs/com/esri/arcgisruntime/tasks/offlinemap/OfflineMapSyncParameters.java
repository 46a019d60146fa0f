// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncParameters.
package com.esri.arcgisruntime.tasks.offlinemap;

public class OfflineMapSyncParameters {
}
