/*
 * Pairs each listed GNSS system with codes 0 to 6 and resolves a code back to its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum NMEAGNSSSystem {

  UNKNOWN(0),
  GPS(1),
  GLONASS(2),
  GALILEO(3),
  BDS(4),
  QZSS(5),
  NAVIC(6);

  private final int mValue;

  private NMEAGNSSSystem(int mValue) {
    this.mValue = mValue;
  }

  public static NMEAGNSSSystem fromValue(int v) {
    for (NMEAGNSSSystem f : values()) {
      if (v == f.mValue) {
        return (f);
      }
    }
    // Codes above 6 or below 0 throw here.
    throw new UnsupportedOperationException("Value " + v + " not found in CoreNMEAGNSSSystem.values()");
  }
}
