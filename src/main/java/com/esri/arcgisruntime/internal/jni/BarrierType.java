package com.esri.arcgisruntime.internal.jni;

/**
 * RESTRICTION is code 0 and COSTADJUSTMENT is code 1. getValue and fromValue translate only
 * through these codes, so renumbering either one changes the meaning of every value passed through
 * them.
 */
public enum BarrierType {

  /**
   * Binary barrier that represents whether the flow is restricted or not.
   */
  RESTRICTION(0),

  /**
   * Barrier that can be used to increase or reduce the cost of passing through a network element.
   */
  COSTADJUSTMENT(1)

  ;

  private final int mValue;

  /**
   * Returns the corresponding {@link BarrierType} enum constant for the given value.
   *
   * @param value for which to return the corresponding {@link BarrierType} enum constant
   * @return the {@link BarrierType} enum constant found for the given value
   * @throws UnsupportedOperationException when the value is not found
   */
  public static BarrierType fromValue(int value) {
    for (BarrierType e : BarrierType.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    // This is reached for any code other than 0 or 1.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreBarrierType.values()");
  }

  /**
   *
   * @return the value for each enum value.
   */
  public int getValue() {
    return mValue;
  }

  BarrierType(int value) {
    mValue = value;
  }

}
