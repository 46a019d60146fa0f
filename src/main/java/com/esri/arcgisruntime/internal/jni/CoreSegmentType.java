/*
 * Decodes integer codes into segment kinds; the enum has no getter, so only fromValue reads the
 * codes.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSegmentType {
  /**
   * Code 0 is skipped, so fromValue(0) throws even though -1, 1, 2 and 3 all succeed.
   */
  UNKNOWN(-1), LINESEGMENT(1), CUBICBEZIERSEGMENT(2), ELLIPTICARCSEGMENT(3);

  private final int mValue;

  CoreSegmentType(int value) {
    this.mValue = value;
  }

  public static CoreSegmentType fromValue(int value) {
    CoreSegmentType[] entries = values();
    int length = entries.length;

    CoreSegmentType entry;
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    throw new UnsupportedOperationException("Value " + value + " not found in CoreSegmentType.values()");
  }
}
