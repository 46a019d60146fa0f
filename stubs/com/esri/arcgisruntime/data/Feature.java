// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.Feature.
package com.esri.arcgisruntime.data;

import java.util.LinkedHashMap;
import java.util.Map;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.mapping.GeoElement;

public class Feature implements GeoElement {
  final Map<String, Object> attributes = new LinkedHashMap<>();
  Geometry geometry;
  final FeatureTable featureTable;

  Feature(FeatureTable featureTable, Map<String, Object> attributes, Geometry geometry) {
    this.featureTable = featureTable;
    if (attributes != null) {
      this.attributes.putAll(attributes);
    }
    this.geometry = geometry;
  }

  @Override
  public Map<String, Object> getAttributes() {
    return attributes;
  }

  @Override
  public Geometry getGeometry() {
    return geometry;
  }

  @Override
  public void setGeometry(Geometry geometry) {
    this.geometry = geometry;
  }

  public FeatureTable getFeatureTable() {
    return featureTable;
  }

  public FeatureType getFeatureType() {
    return featureTable == null ? null : featureTable.featureTypeOf(this);
  }

  /**
   * Does nothing in this stub; the SDK reloads the feature's attributes and geometry from its
   * table.
   */
  public void refresh() {
  }
}
