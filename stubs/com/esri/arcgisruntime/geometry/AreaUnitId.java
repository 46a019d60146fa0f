// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.AreaUnitId.
package com.esri.arcgisruntime.geometry;

public enum AreaUnitId {
  ACRES(4046.8564224, "ac", "Acres"), HECTARES(10000, "ha", "Hectares"), SQUARE_CENTIMETERS(0.0001, "cm²", "Square Centimeters"),
  SQUARE_DECIMETERS(0.01, "dm²", "Square Decimeters"), SQUARE_FEET(0.09290304, "ft²", "Square Feet"),
  SQUARE_KILOMETERS(1e6, "km²", "Square Kilometers"), SQUARE_METERS(1, "m²", "Square Meters"),
  SQUARE_MILES(2589988.110336, "mi²", "Square Miles"), SQUARE_MILLIMETERS(1e-6, "mm²", "Square Millimeters"),
  SQUARE_YARDS(0.83612736, "yd²", "Square Yards"), OTHER(1, "", "Other");

  final double squareMeters;
  final String abbreviation;
  final String displayName;

  AreaUnitId(double squareMeters, String abbreviation, String displayName) {
    this.squareMeters = squareMeters;
    this.abbreviation = abbreviation;
    this.displayName = displayName;
  }
}
