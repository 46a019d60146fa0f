// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea.
package com.esri.arcgisruntime.tasks.offlinemap;

public class PreplannedMapArea {
}
