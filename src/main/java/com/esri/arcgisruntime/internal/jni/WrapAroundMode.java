/*
 * Pairs wrap-around modes with codes 0 and 1 and converts both ways through fromValue and
 * getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum WrapAroundMode {

  ENABLEDWHENSUPPORTED(0),
  DISABLED(1);

  private final int mValue;

  public static WrapAroundMode fromValue(int v) {
    for (WrapAroundMode f : values()) {
      if (v == f.mValue) {
        return (f);
      }
    }
    // Any code other than 0 or 1 throws here.
    throw new UnsupportedOperationException("Value " + v + " not found in CoreWrapAroundMode.values()");
  }

  public int getValue() {
    return mValue;
  }

  private WrapAroundMode(int mValue) {
    this.mValue = mValue;
  }
}
