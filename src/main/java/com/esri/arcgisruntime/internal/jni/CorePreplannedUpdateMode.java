/*
 * Maps the four preplanned update modes to the codes 0 to 3, turning a constant into its code with
 * getValue and a code into its constant with fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

/** The preplanned map area update modes. */
public enum CorePreplannedUpdateMode {

  NOUPDATES(0),

  SYNCWITHFEATURESERVICES(1),

  DOWNLOADSCHEDULEDUPDATES(2),

  DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES(3);

  private final int mValue;

  public static CorePreplannedUpdateMode fromValue(int value) {

    CorePreplannedUpdateMode e = null;

    for (CorePreplannedUpdateMode type : CorePreplannedUpdateMode.values()) {

      if (value == type.mValue)
      { e = type;
        break; }

    }

    // Codes below 0 or above 3 throw here.
    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CorePreplannedUpdateMode.values()");

    return e;
  }

  public int getValue() { return mValue; }

  CorePreplannedUpdateMode(int value) {
    mValue = value;
  }
}
