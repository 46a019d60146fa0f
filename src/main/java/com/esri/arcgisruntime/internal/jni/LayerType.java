package com.esri.arcgisruntime.internal.jni;

/**
 * Codes skip 0: UNKNOWNLAYER is -1 and the real types start at 1, so fromValue(0) throws.
 * UNKNOWNLAYER (-1) and UNSUPPORTEDLAYER (10) are separate codes. BINGMAPLAYER (8) and
 * BINGMAPSLAYER (17) are also distinct constants with distinct codes.
 */
public enum LayerType {

  /**
   * Unknown layer type.
   */
  UNKNOWNLAYER(-1),

  /**
   * ArcGIS service TILED layer (an image is requested).
   */
  IMAGETILEDLAYER(1),

  /**
   * Imagery layer that has ArcGIS image server behind it.
   */
  SERVICEIMAGETILEDLAYER(2),

  /**
   * ArcGIS map service layer (an image is requested).
   */
  ARCGISMAPIMAGELAYER(3),

  /**
   * ArcGIS service TILED layer.
   */
  ARCGISTILEDLAYER(4),

  /**
   * Feature collection layer.
   */
  FEATURECOLLECTIONLAYER(5),

  /**
   * Layer constructed from a feature table.
   */
  FEATURELAYER(6),

  /**
   * KML layer.
   */
  KMLLAYER(7),

  /**
   * Bing layer type
   */
  BINGMAPLAYER(8),

  /**
   * Raster layer
   */
  RASTERLAYER(9),

  /**
   * A layer classes that cannot be reused or serialized in any way.
   */
  UNSUPPORTEDLAYER(10),

  /**
   * Mobile Map layer
   */
  MOBILEBASEMAPLAYER(11),

  /**
   * Vector Tiled layer
   */
  ARCGISVECTORTILEDLAYER(12),

  /**
   * A layer based on ArcGISSceneServer.
   */
  ARCGISSCENELAYER(13),

  /**
   * WMTS Layer Type
   */
  WMTSLAYER(14),

  /**
   * Open Street Map layer.
   */
  OPENSTREETMAPLAYER(15),

  /**
   * A spatial reference-specific tiled layer based on a URL template
   */
  WEBTILEDLAYER(16),

  /**
   * Bing maps layer type
   */
  BINGMAPSLAYER(17),

  /**
   * A layer for an ENC (electronic navigational chart).
   */
  ENCLAYER(18),

  /**
   * The WMS Layer Type
   */
  WMSLAYER(19),

  /**
   * Layer for meshes.
   */
  INTEGRATEDMESHLAYER(20),

  /**
   * Layer for point clouds.
   */
  POINTCLOUDLAYER(21),

  /**
   * Layer for group of layers.
   */
  GROUPLAYER(22),

  /**
   * Layer for annotation.
   */
  ANNOTATIONLAYER(23),

  /**
   * Layer for Subtype.
   */
  SUBTYPEFEATURELAYER(24),

  /**
   * Layer for Dimension.
   */
  DIMENSIONLAYER(25)

  ;

  private final int mValue;

  LayerType(int value) {
    mValue = value;
  }

  /**
   * Returns the corresponding {@link LayerType} value
   *
   * @param value the ordinal value of a {@link LayerType}
   * @return the {@link LayerType} enum constant found for the given value
   * @throws UnsupportedOperationException when the value is not found
   */
  public static LayerType fromValue(int value) {
    // Matching is on the stored code, not ordinal(). Because 0 is skipped, the code equals the
    // ordinal for every constant except UNKNOWNLAYER, which has ordinal 0 and code -1.
    for (LayerType e : LayerType.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    // This is reached for 0, for anything below -1 and for anything above 25.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreLayerType.values()");
  }

}
