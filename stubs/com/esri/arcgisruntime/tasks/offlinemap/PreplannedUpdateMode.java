// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode.
package com.esri.arcgisruntime.tasks.offlinemap;

public enum PreplannedUpdateMode {
}
