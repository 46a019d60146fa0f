// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.floor.FloorLevel.
package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.geometry.Geometry;

/**
 * Unlike the SDK class, this stub gives no level number for a level.
 */
public final class FloorLevel {
  private final String levelId;
  private final FloorFacility facility;
  private final int verticalOrder;
  private final String shortName;
  private final String longName;
  private final Geometry geometry;
  private boolean visible = true;

  FloorLevel(String levelId, FloorFacility facility, int verticalOrder, String shortName, String longName, Geometry geometry) {
    this.levelId = levelId;
    this.facility = facility;
    this.verticalOrder = verticalOrder;
    this.shortName = shortName;
    this.longName = longName;
    this.geometry = geometry;
  }

  public String getLevelId() {
    return levelId;
  }

  public FloorFacility getFacility() {
    return facility;
  }

  public int getVerticalOrder() {
    return verticalOrder;
  }

  public String getShortName() {
    return shortName;
  }

  public String getLongName() {
    return longName;
  }

  public Geometry getGeometry() {
    return geometry;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }
}
