/*
 * Decodes integer codes -1 to 3 into raster kinds, with -1 bound to UNKNOWN; conversion runs one
 * way only.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRasterType {
  UNKNOWN(-1), RASTER(0), MOSAICDATASETRASTER(1), GEOPACKAGERASTER(2), IMAGESERVICERASTER(3);

  private final int mValue;

  CoreRasterType(int value) {
    this.mValue = value;
  }

  public static CoreRasterType fromValue(int value) {
    CoreRasterType[] entries = values();
    int length = entries.length;

    CoreRasterType entry;
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    // Codes such as 4 or -2 land here, while fromValue(3) returns IMAGESERVICERASTER before
    // reaching this line.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreRasterType.values()");
  }
}
