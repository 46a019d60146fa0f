// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.floor.GeoModelFloorDefinition: which layers hold a
// map's facilities and levels and in which fields (the web map's mapFloorInfo).
package com.esri.arcgisruntime.mapping.floor;

import org.json.JSONObject;

public final class GeoModelFloorDefinition {
  final JSONObject facilityLayer;
  final JSONObject levelLayer;

  public GeoModelFloorDefinition(JSONObject mapFloorInfo) {
    this.facilityLayer = mapFloorInfo.optJSONObject("facilityLayer");
    this.levelLayer = mapFloorInfo.optJSONObject("levelLayer");
  }
}
