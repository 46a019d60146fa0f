// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupRelatedFeaturesSortOrder: how the
// related records of one relationship are ordered (popupInfo relatedRecordsInfo.orderByFields).
package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.data.QueryParameters;

public final class PopupRelatedFeaturesSortOrder {
  private final long relationshipId;
  private final QueryParameters.OrderBy orderByField;

  PopupRelatedFeaturesSortOrder(long relationshipId, QueryParameters.OrderBy orderByField) {
    this.relationshipId = relationshipId;
    this.orderByField = orderByField;
  }

  public long getRelationshipId() {
    return relationshipId;
  }

  public QueryParameters.OrderBy getOrderByField() {
    return orderByField;
  }
}
