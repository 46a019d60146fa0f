// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.LinearUnitId.
package com.esri.arcgisruntime.geometry;

public enum LinearUnitId {
  CENTIMETERS(0.01, "cm", "Centimeters"), FEET(0.3048, "ft", "Feet"), INCHES(0.0254, "in", "Inches"),
  KILOMETERS(1000, "km", "Kilometers"), METERS(1, "m", "Meters"), MILES(1609.344, "mi", "Miles"),
  MILLIMETERS(0.001, "mm", "Millimeters"), NAUTICAL_MILES(1852, "nm", "Nautical Miles"), YARDS(0.9144, "yd", "Yards"),
  OTHER(1, "", "Other");

  final double meters;
  final String abbreviation;
  final String displayName;

  LinearUnitId(double meters, String abbreviation, String displayName) {
    this.meters = meters;
    this.abbreviation = abbreviation;
    this.displayName = displayName;
  }
}
