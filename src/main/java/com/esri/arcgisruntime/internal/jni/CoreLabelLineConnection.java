/*
 * Converts the four label line connection settings to and from the codes 0 to 3 through getValue
 * and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

/** Specifies settings for label line connections for labels. */
public enum CoreLabelLineConnection {
  AUTOMATIC(0),
  MINIMIZELABELS(1),
  NONE(2),
  UNAMBIGUOUSLABELS(3);

  private final int mValue;

  public static CoreLabelLineConnection fromValue(int value) {

    CoreLabelLineConnection e = null;

    for (CoreLabelLineConnection type : CoreLabelLineConnection.values()) {

      // The scan stops at the first constant with an equal code.
      if (value == type.mValue)
      { e = type;
        break; }

    }

    // For example, fromValue(3) returns UNAMBIGUOUSLABELS, while fromValue(4) throws.
    if (e == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelLineConnection.values()");

    return e;
  }

  public int getValue() { return mValue; }

  CoreLabelLineConnection(int value) {
    mValue = value;
  }
}
