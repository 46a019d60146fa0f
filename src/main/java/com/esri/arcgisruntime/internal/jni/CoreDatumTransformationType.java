/*
 * Converts the integer codes 1 and 2 into the two transformation-type constants through fromValue;
 * the enum has no getValue, so the code is only read back through that lookup.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDatumTransformationType {
  GEOGRAPHICTRANSFORMATION(1),

  HORIZONTALVERTICALTRANSFORMATION(2);

  public static CoreDatumTransformationType fromValue(int n) {
    CoreDatumTransformationType res = null;
    for (CoreDatumTransformationType i : values()) {
      if (n == i.mValue) {
        res = i;
        break;
      }
    }
    if (res != null) {
      return res;
    } else {
      // Codes start at 1, not 0, so fromValue(0) fails here as well as any negative code or any
      // code above 2.
      throw new UnsupportedOperationException("Value " + n + " not found in CoreDatumTransformationType.values()");
    }
  }
  private final int mValue;

  private CoreDatumTransformationType(int value) {
    this.mValue = value;
  }
}
