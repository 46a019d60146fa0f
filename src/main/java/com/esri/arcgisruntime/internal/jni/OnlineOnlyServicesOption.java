/*
 * Encodes the three choices for online-only services as integer codes 0 to 2; getValue reads a
 * constant's code and fromValue maps a code back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum OnlineOnlyServicesOption {
  /**
   * Exclude online-only services.
   **/
  EXCLUDE(0),
  /**
   * Include online-only services.
   **/
  INCLUDE(1),
  /**
   * Use the authored settings for including or excluding online-only services.
   **/
  USEAUTHOREDSETTINGS(2)
  ;

  public static OnlineOnlyServicesOption fromValue(int value)
  {
    OnlineOnlyServicesOption result = null;
    for (OnlineOnlyServicesOption e : OnlineOnlyServicesOption.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    // A code with no constant, such as 3, throws UnsupportedOperationException naming the value,
    // so callers never receive null.
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreOnlineOnlyServicesOption.values()");
    return result;
  }
  public int getValue()
  {
    return mValue;
  }
  private final int mValue;
  private OnlineOnlyServicesOption(int value)
  {
    mValue = value;
  }
}
