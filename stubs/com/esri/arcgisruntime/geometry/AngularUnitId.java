// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.AngularUnitId.
package com.esri.arcgisruntime.geometry;

public enum AngularUnitId {
  DEGREES(Math.PI / 180, "°", "Degrees"), RADIANS(1, "rad", "Radians"), GRADS(Math.PI / 200, "gon", "Grads"),
  MINUTES(Math.PI / 10800, "'", "Minutes"), SECONDS(Math.PI / 648000, "\"", "Seconds"), OTHER(1, "", "Other");

  final double radians;
  final String abbreviation;
  final String displayName;

  AngularUnitId(double radians, String abbreviation, String displayName) {
    this.radians = radians;
    this.abbreviation = abbreviation;
    this.displayName = displayName;
  }
}
