// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.floor.LayerFloorDefinition.
package com.esri.arcgisruntime.mapping.floor;

public class LayerFloorDefinition {
}
