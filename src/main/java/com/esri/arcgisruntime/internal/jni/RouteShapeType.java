/*
 * Pairs route shape kinds with codes 0 to 2 and converts both ways through fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum RouteShapeType {

  NONE(0),
  STRAIGHTLINE(1),
  TRUESHAPEWITHMEASURES(2);

  private final int mValue;

  public static RouteShapeType fromValue(int v) {
    for (RouteShapeType f : values()) {
      if (v == f.mValue) {
        return (f);
      }
    }
    // fromValue(3) throws here, as does any other unmatched code.
    throw new UnsupportedOperationException("Value " + v + " not found in CoreRouteShapeType.values()");
  }

  public int getValue() {
    return mValue;
  }

  private RouteShapeType(int mValue) {
    this.mValue = mValue;
  }
}
