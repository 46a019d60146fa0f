/*
 * Maps the integer codes 0 and 1 to the WARNING and ERROR constants, and fromValue turns a code
 * back into its constant.
 */
package com.esri.arcgisruntime.internal.jni;

/** Contingency constraint violation type. */
public enum CoreContingencyConstraintViolationType {
  WARNING(0),
  ERROR(1);

  private final int mValue;

  CoreContingencyConstraintViolationType(int value) {
    mValue = value;
  }

  public static CoreContingencyConstraintViolationType fromValue(int value) {

    CoreContingencyConstraintViolationType e = null;

    for (CoreContingencyConstraintViolationType type : CoreContingencyConstraintViolationType.values()) {

      // The first matching constant wins and ends the scan; for example, a value of 1 stops on
      // ERROR.
      if (value == type.mValue)
      { e = type;
        break; }

    }

    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreContingencyConstraintViolationType.values()");

    return e;
  }
}
