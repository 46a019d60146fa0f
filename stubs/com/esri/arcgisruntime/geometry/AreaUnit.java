// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.AreaUnit.
package com.esri.arcgisruntime.geometry;

public final class AreaUnit extends Unit {
  private final AreaUnitId id;

  public AreaUnit(AreaUnitId id) {
    this.id = id == null ? AreaUnitId.OTHER : id;
  }

  public AreaUnitId getAreaUnitId() {
    return id;
  }

  public double toSquareMeters(double value) {
    return value * id.squareMeters;
  }

  public double fromSquareMeters(double squareMeters) {
    return squareMeters / id.squareMeters;
  }

  public double convertTo(AreaUnit to, double value) {
    return to.fromSquareMeters(toSquareMeters(value));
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

  @Override
  public boolean equals(Object o) {
    return o instanceof AreaUnit && ((AreaUnit) o).id == id;
  }

  @Override
  public int hashCode() {
    return id.hashCode();
  }
}
