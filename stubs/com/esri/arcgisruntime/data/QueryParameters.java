// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.QueryParameters.
package com.esri.arcgisruntime.data;

import java.util.ArrayList;
import java.util.List;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.SpatialReference;

public final class QueryParameters {
  public enum SortOrder {
    ASCENDING, DESCENDING
  }

  public enum SpatialRelationship {
    INTERSECTS, CONTAINS, WITHIN, CROSSES, DISJOINT, EQUALS, OVERLAPS, TOUCHES, ENVELOPE_INTERSECTS, RELATE, UNKNOWN
  }

  public static final class OrderBy {
    private final String fieldName;
    private final SortOrder sortOrder;

    public OrderBy(String fieldName, SortOrder sortOrder) {
      this.fieldName = fieldName;
      this.sortOrder = sortOrder;
    }

    public String getFieldName() {
      return fieldName;
    }

    public SortOrder getSortOrder() {
      return sortOrder;
    }
  }

  private String whereClause = "";
  private Geometry geometry;
  private SpatialRelationship spatialRelationship = SpatialRelationship.INTERSECTS;
  private final List<Long> objectIds = new ArrayList<>();
  private final List<OrderBy> orderByFields = new ArrayList<>();
  private int maxFeatures;
  private int resultOffset;
  private boolean returnGeometry = true;
  private SpatialReference outSpatialReference;

  public String getWhereClause() {
    return whereClause;
  }

  public void setWhereClause(String whereClause) {
    this.whereClause = whereClause == null ? "" : whereClause;
  }

  public Geometry getGeometry() {
    return geometry;
  }

  public void setGeometry(Geometry geometry) {
    this.geometry = geometry;
  }

  public SpatialRelationship getSpatialRelationship() {
    return spatialRelationship;
  }

  public void setSpatialRelationship(SpatialRelationship spatialRelationship) {
    this.spatialRelationship = spatialRelationship;
  }

  public List<Long> getObjectIds() {
    return objectIds;
  }

  public List<OrderBy> getOrderByFields() {
    return orderByFields;
  }

  public int getMaxFeatures() {
    return maxFeatures;
  }

  public void setMaxFeatures(int maxFeatures) {
    this.maxFeatures = maxFeatures;
  }

  public int getResultOffset() {
    return resultOffset;
  }

  public void setResultOffset(int resultOffset) {
    this.resultOffset = resultOffset;
  }

  public boolean getReturnGeometry() {
    return returnGeometry;
  }

  /** The same as getReturnGeometry, under the name some callers read. */
  public boolean isReturnGeometry() {
    return returnGeometry;
  }

  public void setReturnGeometry(boolean returnGeometry) {
    this.returnGeometry = returnGeometry;
  }

  public SpatialReference getOutSpatialReference() {
    return outSpatialReference;
  }

  public void setOutSpatialReference(SpatialReference outSpatialReference) {
    this.outSpatialReference = outSpatialReference;
  }
}
