// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.floor.FloorManager.
package com.esri.arcgisruntime.mapping.floor;

public class FloorManager {
}
