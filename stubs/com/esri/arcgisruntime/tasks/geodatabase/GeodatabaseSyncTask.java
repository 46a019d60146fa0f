// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseSyncTask.
package com.esri.arcgisruntime.tasks.geodatabase;

public class GeodatabaseSyncTask {
}
