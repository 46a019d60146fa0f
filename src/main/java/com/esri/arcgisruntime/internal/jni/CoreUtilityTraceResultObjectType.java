/*
 * Turns codes 0, 1 and 2 into the three trace-result object-type constants through fromValue; with
 * no getValue declared, the stored code serves only that lookup.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityTraceResultObjectType {
  UTILITYELEMENTTRACERESULT(0),

  UTILITYFUNCTIONTRACERESULT(1),

  UTILITYGEOMETRYTRACERESULT(2);

  public static CoreUtilityTraceResultObjectType fromValue(int n) {
    CoreUtilityTraceResultObjectType res = null;
    for (CoreUtilityTraceResultObjectType i : values()) {
      if (n == i.mValue) {
        res = i;
        break;
      }
    }
    if (res != null) {
      return res;
    } else {
      // The message names the enum and the rejected code, so a code outside 0 to 2 can be traced
      // from the exception alone.
      throw new UnsupportedOperationException("Value " + n + " not found in CoreUtilityTraceResultObjectType.values()");
    }
  }
  private final int mValue;

  private CoreUtilityTraceResultObjectType(int value) {
    this.mValue = value;
  }
}
