// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.AngularUnit.
package com.esri.arcgisruntime.geometry;

public final class AngularUnit extends Unit {
  private final AngularUnitId id;

  public AngularUnit(AngularUnitId id) {
    this.id = id == null ? AngularUnitId.OTHER : id;
  }

  public AngularUnitId getAngularUnitId() {
    return id;
  }

  public double toRadians(double value) {
    return value * id.radians;
  }

  public double fromRadians(double radians) {
    return radians / id.radians;
  }

  @Override
  public String getAbbreviation() {
    return id.abbreviation;
  }

  @Override
  public String getDisplayName() {
    return id.displayName;
  }

  @Override
  public String getName() {
    return id.displayName;
  }
}
