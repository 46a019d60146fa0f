// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.FeatureCollectionTable.
package com.esri.arcgisruntime.data;

import java.util.List;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;

public final class FeatureCollectionTable extends FeatureTable implements Iterable<Feature> {
  public FeatureCollectionTable(Iterable<Field> fields, GeometryType geometryType, SpatialReference spatialReference) {
    for (Field f : fields) {
      this.fields.add(f);
    }
    this.geometryType = geometryType;
    this.spatialReference = spatialReference;
  }

  public FeatureCollectionTable(List<Feature> features) {
    for (Feature f : features) {
      rows.add(f);
    }
  }

  /** The table's features (a snapshot, so the loop may delete features). */
  @Override
  public java.util.Iterator<Feature> iterator() {
    return new java.util.ArrayList<>(rows).iterator();
  }
}
