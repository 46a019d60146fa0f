/*
 * Pairs spatial relationship kinds with codes -1 to 10 and converts both ways through fromValue
 * and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum SpatialRelationship {

  UNKNOWN(-1),
  RELATE(0),
  EQUALS(1),
  DISJOINT(2),
  INTERSECTS(3),
  TOUCHES(4),
  CROSSES(5),
  WITHIN(6),
  CONTAINS(7),
  OVERLAPS(8),
  ENVELOPEINTERSECTS(9),
  INDEXINTERSECTS(10);

  private final int mValue;

  public static SpatialRelationship fromValue(int v) {
    for (SpatialRelationship f : values()) {
      if (v == f.mValue) {
        return (f);
      }
    }
    // The scan runs in declaration order, so fromValue(9) passes ten constants before it returns
    // ENVELOPEINTERSECTS, and code 11 throws.
    throw new UnsupportedOperationException("Value " + v + " not found in CoreSpatialRelationship.values()");
  }

  public int getValue() {
    return mValue;
  }

  private SpatialRelationship(int mValue) {
    this.mValue = mValue;
  }
}
