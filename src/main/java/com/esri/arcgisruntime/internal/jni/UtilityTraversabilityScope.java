package com.esri.arcgisruntime.internal.jni;

/**
 * The integer codes, not the declaration order, define the mapping. JUNCTIONSANDEDGES is code 0,
 * so a zero code means both junctions and edges.
 */
public enum UtilityTraversabilityScope {

  /**
   * Include both junctions and edges in the trace.
   */
  JUNCTIONSANDEDGES(0),

  /**
   * Include only junctions in the trace.
   */
  JUNCTIONS(1),

  /**
   * Include only edges in the trace.
   */
  EDGES(2)

  ;

  private final int mValue;

  /**
   * Returns the corresponding {@link UtilityTraversabilityScope} enum constant for the given value.
   *
   * @param value for which to return the corresponding {@link UtilityTraversabilityScope} enum constant
   * @return the {@link UtilityTraversabilityScope} enum constant found for the given value
   * @throws UnsupportedOperationException when the value is not found
   */
  public static UtilityTraversabilityScope fromValue(int value) {
    for (UtilityTraversabilityScope e : UtilityTraversabilityScope.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    // This is reached for any code outside 0 to 2, for example 3 or -1, because no constant
    // represents an unknown scope.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraversabilityScope.values()");
  }

  /**
   *
   * @return the value for each enum value.
   */
  public int getValue() {
    return mValue;
  }

  UtilityTraversabilityScope(int value) {
    mValue = value;
  }

}
