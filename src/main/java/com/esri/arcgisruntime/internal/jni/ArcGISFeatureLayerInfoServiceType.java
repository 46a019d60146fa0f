package com.esri.arcgisruntime.internal.jni;

/**
 * Specifies the service type of an ArcGISFeatureLayerInfo.
 */
public enum ArcGISFeatureLayerInfoServiceType {
  /**
   * Code -1 maps to UNKNOWN, so fromValue(-1) succeeds, while codes above 4 still throw.
   */
  UNKNOWN(-1),
  /**
   * Item is a layer.
   */
  LAYER(0),
  /**
   * Item is a table.
   */
  TABLE(1),
  /**
   * Item is a group layer.
   */
  GROUPLAYER(2),
  /**
   * Item is an annotation layer.
   */
  ANNOTATIONLAYER(3),
  /**
   * Item is a dimension layer.
   */
  DIMENSIONLAYER(4);

  private final int mValue;

  /**
   * Codes sit one below ordinals; for example, DIMENSIONLAYER has code 4 but ordinal 5.
   */
  private ArcGISFeatureLayerInfoServiceType(int type) {
    mValue = type;
  }

  public static ArcGISFeatureLayerInfoServiceType fromValue(int value) {
    ArcGISFeatureLayerInfoServiceType enumType = null;
    for (ArcGISFeatureLayerInfoServiceType type : ArcGISFeatureLayerInfoServiceType.values()) {
      if (value == type.mValue) {
        enumType = type;
        break;
      }
    }
    if (enumType == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISFeatureLayerInfoServiceType.values()");
    }
    return enumType;
  }
}
