// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapParameters.
package com.esri.arcgisruntime.tasks.offlinemap;

public class DownloadPreplannedOfflineMapParameters {
}
