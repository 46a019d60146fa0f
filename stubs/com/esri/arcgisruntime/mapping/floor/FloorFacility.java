// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.floor.FloorFacility.
package com.esri.arcgisruntime.mapping.floor;

import java.util.ArrayList;
import java.util.List;

import com.esri.arcgisruntime.geometry.Geometry;

/**
 * Unlike the SDK class, this stub gives no site or short name for a facility.
 */
public final class FloorFacility {
  private final String facilityId;
  private final String name;
  private final Geometry geometry;
  final List<FloorLevel> levels = new ArrayList<>();

  FloorFacility(String facilityId, String name, Geometry geometry) {
    this.facilityId = facilityId;
    this.name = name;
    this.geometry = geometry;
  }

  public String getFacilityId() {
    return facilityId;
  }

  public String getName() {
    return name;
  }

  public Geometry getGeometry() {
    return geometry;
  }

  public List<FloorLevel> getLevels() {
    return levels;
  }
}
