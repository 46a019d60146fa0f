// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.LinearUnit.
package com.esri.arcgisruntime.geometry;

public final class LinearUnit extends Unit {
  private final LinearUnitId id;

  public LinearUnit(LinearUnitId id) {
    this.id = id == null ? LinearUnitId.OTHER : id;
  }

  public LinearUnitId getLinearUnitId() {
    return id;
  }

  public double toMeters(double value) {
    return value * id.meters;
  }

  public double fromMeters(double meters) {
    return meters / id.meters;
  }

  public double convertTo(LinearUnit to, double value) {
    return to.fromMeters(toMeters(value));
  }

  public double convertFrom(LinearUnit from, double value) {
    return from.convertTo(this, value);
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
    return o instanceof LinearUnit && ((LinearUnit) o).id == id;
  }

  @Override
  public int hashCode() {
    return id.hashCode();
  }
}
