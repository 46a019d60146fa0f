// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.FeatureCollection: tables of features held in memory.
package com.esri.arcgisruntime.data;

import java.util.ArrayList;
import java.util.List;

public final class FeatureCollection {
  private final List<FeatureCollectionTable> tables = new ArrayList<>();

  public FeatureCollection() {
  }

  public FeatureCollection(Iterable<FeatureCollectionTable> tables) {
    for (FeatureCollectionTable t : tables) {
      this.tables.add(t);
    }
  }

  public List<FeatureCollectionTable> getTables() {
    return tables;
  }
}
