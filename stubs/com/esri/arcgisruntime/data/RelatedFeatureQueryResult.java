// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.RelatedFeatureQueryResult.
package com.esri.arcgisruntime.data;

import java.util.Iterator;
import java.util.List;

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;

public final class RelatedFeatureQueryResult implements Iterable<Feature> {
  private final ArcGISFeature feature;
  private final RelationshipInfo relationshipInfo;
  private final List<Feature> features;

  RelatedFeatureQueryResult(ArcGISFeature feature, RelationshipInfo relationshipInfo, List<Feature> features) {
    this.feature = feature;
    this.relationshipInfo = relationshipInfo;
    this.features = features;
  }

  public ArcGISFeature getFeature() {
    return feature;
  }

  public RelationshipInfo getRelationshipInfo() {
    return relationshipInfo;
  }

  /** The table the related features are in (that of the first one; null when none were found). */
  public ArcGISFeatureTable getRelatedTable() {
    return features.isEmpty() ? null : (ArcGISFeatureTable) features.get(0).getFeatureTable();
  }

  @Override
  public Iterator<Feature> iterator() {
    return features.iterator();
  }
}
