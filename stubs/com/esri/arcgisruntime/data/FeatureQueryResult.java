// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.FeatureQueryResult.
package com.esri.arcgisruntime.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FeatureQueryResult implements Iterable<Feature> {
  private final List<Feature> features;
  private final List<Field> fields;
  private final boolean transferLimitExceeded;

  FeatureQueryResult(List<Feature> features, List<Field> fields, boolean transferLimitExceeded) {
    this.features = new ArrayList<>(features);
    this.fields = fields;
    this.transferLimitExceeded = transferLimitExceeded;
  }

  /** A result over the given features, for the stand-in's own callers. */
  public static FeatureQueryResult of(List<Feature> features) {
    return new FeatureQueryResult(features, new ArrayList<>(), false);
  }

  @Override
  public Iterator<Feature> iterator() {
    return features.iterator();
  }

  public List<Field> getFields() {
    return fields;
  }

  public boolean isTransferLimitExceeded() {
    return transferLimitExceeded;
  }

  public void close() {
  }
}
