/*
 * Pairs linear units with sparse integer identifiers and converts both ways through fromValue and
 * getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LinearUnitId2 {

  OTHER(0),
  MILLIMETERS(1025),
  CENTIMETERS(1033),
  METERS(9001),
  FEET(9002),
  NAUTICALMILES(9030),
  KILOMETERS(9036),
  MILES(9093),
  YARDS(9096),
  INCHES(109008);

  private final int mValue;

  public static LinearUnitId2 fromValue(int v) {
    for (LinearUnitId2 f : values()) {
      if (v == f.mValue) {
        return (f);
      }
    }
    // Identifiers must match exactly, so fromValue(9001) gives METERS while fromValue(9000) throws
    // here.
    throw new UnsupportedOperationException("Value " + v + " not found in CoreLinearUnitId.values()");
  }

  public int getValue() {
    return mValue;
  }

  private LinearUnitId2(int mValue) {
    this.mValue = mValue;
  }
}
