/*
 * Maps relationship cardinality constants to integer codes from -1 to 2, and fromValue turns a
 * code back into its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum RelationshipCardinality2 {
  /**
   * UNKNOWN uses -1, so fromValue(-1) returns it rather than throwing; codes below -1 or above 2
   * throw.
   */
  UNKNOWN(-1),
  MANYTOMANY(0),
  ONETOMANY(1),
  ONETOONE(2)
  ;

  public static RelationshipCardinality2 fromValue(int value)
  {
    RelationshipCardinality2 result = null;
    for (RelationshipCardinality2 e : RelationshipCardinality2.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreRelationshipCardinality.values()");
    return result;
  }
  private RelationshipCardinality2(int value)
  {
    mValue = value;
  }
  private final int mValue;
}
