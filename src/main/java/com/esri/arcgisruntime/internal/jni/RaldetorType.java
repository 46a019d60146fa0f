/*
 * Holds a single constant, FENCEGEOTRIGGER, with code 0, and fromValue converts that code back to
 * it.
 */
package com.esri.arcgisruntime.internal.jni;

public enum RaldetorType {
  /**
   * A fence raldetor.
   **/
  FENCEGEOTRIGGER(0)
  ;

  public static RaldetorType fromValue(int value)
  {
    RaldetorType result = null;
    for (RaldetorType e : RaldetorType.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    // Every code other than 0 ends here with UnsupportedOperationException.
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreRaldetorType.values()");
    return result;
  }
  private RaldetorType(int value)
  {
    mValue = value;
  }
  private final int mValue;
}
