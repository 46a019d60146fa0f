// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.OfflineMapTask.
package com.esri.arcgisruntime.tasks.offlinemap;

public class OfflineMapTask {
}
