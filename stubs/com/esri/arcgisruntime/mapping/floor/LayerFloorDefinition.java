// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.floor.LayerFloorDefinition.
package com.esri.arcgisruntime.mapping.floor;

public final class LayerFloorDefinition {
  private final String floorField;

  public LayerFloorDefinition(String floorField) {
    this.floorField = floorField;
  }

  public String getFloorField() {
    return floorField;
  }
}
