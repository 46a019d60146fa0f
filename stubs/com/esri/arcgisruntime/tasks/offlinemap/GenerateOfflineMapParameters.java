// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.
package com.esri.arcgisruntime.tasks.offlinemap;

public class GenerateOfflineMapParameters {
}
