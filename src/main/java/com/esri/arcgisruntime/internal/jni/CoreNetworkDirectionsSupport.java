/*
 * Pairs network directions support states with the codes -1, 0 and 1, and resolves a code back to
 * its state through fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreNetworkDirectionsSupport {
  UNKNOWN(-1),
  UNSUPPORTED(0),
  SUPPORTED(1);

  private final int mValue;

  CoreNetworkDirectionsSupport(int value) {
    mValue = value;
  }

  public static CoreNetworkDirectionsSupport fromValue(int value) {

    CoreNetworkDirectionsSupport e = null;

    for (CoreNetworkDirectionsSupport type : CoreNetworkDirectionsSupport.values()) {

      if (value == type.mValue)
      { e = type;
        break; }

    }

    // A code outside -1 to 1, such as 2, throws.
    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreNetworkDirectionsSupport.values()");


    return e;
  }
}
