/*
 * Maps three sync-direction constants to fixed integer codes 0 to 2 and back: getValue returns a
 * constant's code, and fromValue scans values() in declaration order until a code matches.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreAttachmentSyncDirection {
  NONE(0),

  UPLOAD(1),

  BIDIRECTIONAL(2);

  public static CoreAttachmentSyncDirection fromValue(int n) {
    CoreAttachmentSyncDirection res = null;
    for (CoreAttachmentSyncDirection i : values()) {
      if (n == i.mValue) {
        res = i;
        break;
      }
    }
    if (res != null) {
      return res;
    } else {
      // A code without a constant, such as 3 or -1, throws here rather than returning null, so
      // callers get no fallback constant.
      throw new UnsupportedOperationException("Value " + n + " not found in CoreAttachmentSyncDirection.values()");
    }
  }
  private final int mValue;

  public int getValue() {
    return mValue;
  }

  private CoreAttachmentSyncDirection(int value) {
    this.mValue = value;
  }
}
