// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.RelatedQueryParameters.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;

public final class RelatedQueryParameters {
  private final RelationshipInfo relationshipInfo;
  private String whereClause = "";
  private final java.util.List<QueryParameters.OrderBy> orderByFields = new java.util.ArrayList<>();

  public RelatedQueryParameters(RelationshipInfo relationshipInfo) {
    this.relationshipInfo = relationshipInfo;
  }

  public RelationshipInfo getRelationshipInfo() {
    return relationshipInfo;
  }

  public java.util.List<QueryParameters.OrderBy> getOrderByFields() {
    return orderByFields;
  }

  public String getWhereClause() {
    return whereClause;
  }

  public void setWhereClause(String whereClause) {
    this.whereClause = whereClause;
  }
}
