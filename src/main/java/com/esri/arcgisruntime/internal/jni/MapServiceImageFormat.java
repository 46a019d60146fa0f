package com.esri.arcgisruntime.internal.jni;

/**
 * UNKNOWN is -1 and DEFAULT is 0, so the concrete formats use codes 1 to 9. A new format needs a
 * fresh code, because a reused code would make fromValue return whichever constant is declared
 * first.
 */
public enum MapServiceImageFormat {
  /**
   * Unknown format.
   */
  UNKNOWN(-1),
  /**
   * Use the map service's default image format.
   */
  DEFAULT(0),
  /**
   * Use Portable Network Graphics PNG (8-bit indexed color or 48-bit RGB
   * images) format.
   */
  PNG(1),
  /**
   * Use Portable Network Graphics PNG8 (8-bit indexed color) format.
   */
  PNG8(2),
  /**
   * Use Portable Network Graphics PNG24 (48-bit RGB images) format.
   */
  PNG24(3),
  /**
   * Use Portable Network Graphics (32-bit RGB images with an alpha channel)
   * format.
   */
  PNG32(4),
  /**
   * Use JPEG format.
   */
  JPG(5),
  /**
   * Use Portable Network Graphics PNG (8-bit indexed color or 48-bit RGB
   * images) format for layers with transparent backgrounds. JPG is used for
   * layers with opaque backgrounds.
   */
  JPGPNG(6),
  /**
   * Use Bitmap (BMP) format.
   */
  BMP(7),
  /**
   * Use GIF (Graphics Interchange Format).
   */
  GIF(8),
  /**
   * Use TIFF (Tagged Image Format) format.
   */
  TIFF(9)

  ;

  private final int mValue;

  /**
   * Returns the corresponding {@link MapServiceImageFormat} enum constant for the given value.
   *
   * @param value for which to return the corresponding {@link MapServiceImageFormat} enum constant
   * @return the {@link MapServiceImageFormat} enum constant found for the given value
   * @throws UnsupportedOperationException when the value is not found
   */
  public static MapServiceImageFormat fromValue(int value) {
    // The scan returns the first constant whose code matches. For example, 5 gives JPG and 6 gives
    // JPGPNG.
    for (MapServiceImageFormat e : MapServiceImageFormat.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    // Codes below -1 or above 9 end here. UNKNOWN is returned only for an explicit -1.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreMapServiceImageFormat.values()");
  }

  /**
   *
   * @return the value for each enum value.
   */
  public int getValue() {
    return mValue;
  }

  MapServiceImageFormat(int value) {
    mValue = value;
  }
}
