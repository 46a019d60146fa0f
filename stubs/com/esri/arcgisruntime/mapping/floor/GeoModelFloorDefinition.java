// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.floor.GeoModelFloorDefinition.
package com.esri.arcgisruntime.mapping.floor;

public class GeoModelFloorDefinition {
}
