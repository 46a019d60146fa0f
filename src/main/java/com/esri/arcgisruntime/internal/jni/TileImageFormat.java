/*
 * Pairs tile image formats with codes -1 to 6 and converts both ways through fromValue and
 * getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum TileImageFormat {

  UNKNOWN(-1),
  PNG(0),
  PNG8(1),
  PNG24(2),
  PNG32(3),
  JPG(4),
  MIXED(5),
  LERC(6);

  private final int mValue;

  public static TileImageFormat fromValue(int v) {
    for (TileImageFormat f : values()) {
      if (v == f.mValue) {
        return (f);
      }
    }
    // Codes outside -1 to 6 throw here.
    throw new UnsupportedOperationException("Value " + v + " not found in CoreTileImageFormat.values()");
  }

  public int getValue() {
    return mValue;
  }

  private TileImageFormat(int mValue) {
    this.mValue = mValue;
  }
}
