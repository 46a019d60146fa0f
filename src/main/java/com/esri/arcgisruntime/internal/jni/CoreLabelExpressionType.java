/*
 * Maps three label expression types to the codes 1 to 3 and resolves a code back to its type
 * through fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

/** Enumerates the label expression types. */
public enum CoreLabelExpressionType {
  ARCADELABELEXPRESSION(1),
  SIMPLELABELEXPRESSION(2),
  WEBMAPLABELEXPRESSION(3);

  private final int mValue;

  CoreLabelExpressionType(int value) {
    mValue = value;
  }

  static public CoreLabelExpressionType fromValue(int value) {

    CoreLabelExpressionType e = null;

    for (CoreLabelExpressionType type : CoreLabelExpressionType.values()) {

      if (value == type.mValue)
      { e = type;
        break; }

    }

    // Codes start at 1, so 0 has no match and throws like any other unknown code.
    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelExpressionType.values()");

    return e;
  }
}
