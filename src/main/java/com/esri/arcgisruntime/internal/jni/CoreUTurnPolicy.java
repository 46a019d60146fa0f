/*
 * Maps four U-turn policy constants to codes 0 to 3; getValue returns a constant's code, and
 * fromValue loops over values() to find the matching constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUTurnPolicy {
  NOTALLOWED(0),

  ALLOWEDATDEADENDS(1),

  ALLOWEDATINTERSECTIONS(2),

  /**
   * The combined policy has its own code, 3, so fromValue(3) returns
   * ALLOWEDATDEADENDSANDINTERSECTIONS; the codes are matched exactly, not tested as bit flags.
   */
  ALLOWEDATDEADENDSANDINTERSECTIONS(3);

  public static CoreUTurnPolicy fromValue(int n) {
    CoreUTurnPolicy res = null;
    for (CoreUTurnPolicy i : values()) {
      if (n == i.mValue) {
        res = i;
        break;
      }
    }
    if (res != null) {
      return res;
    } else {
      throw new UnsupportedOperationException("Value " + n + " not found in CoreUTurnPolicy.values()");
    }
  }
  private final int mValue;

  public int getValue() {
    return mValue;
  }

  private CoreUTurnPolicy(int value) {
    this.mValue = value;
  }
}
