/*
 * Links the four feature request modes to the codes 0 to 3; getValue and fromValue convert in
 * opposite directions, so each undoes the other.
 */
package com.esri.arcgisruntime.internal.jni;

/** Defines the modes of feature requests. */
public enum CoreFeatureRequestMode {
  UNDEFINED(0),
  ONINTERACTIONCACHE(1),
  ONINTERACTIONNOCACHE(2),

  MANUALCACHE(3);

  private final int mValue;

  public static CoreFeatureRequestMode fromValue(int value) {

    CoreFeatureRequestMode e = null;

    for (CoreFeatureRequestMode type : CoreFeatureRequestMode.values()) {

      if (value == type.mValue)
      { e = type;
        break; }

    }

    // A code below 0 or above 3 throws here.
    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureRequestMode.values()");

    return e;
  }

  public int getValue() { return mValue; }

  CoreFeatureRequestMode(int value) {
    mValue = value;
  }

 }
