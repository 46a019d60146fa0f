// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.StatisticsQueryParameters.
package com.esri.arcgisruntime.data;

import java.util.ArrayList;
import java.util.List;

import com.esri.arcgisruntime.geometry.Geometry;

public final class StatisticsQueryParameters {
  private final List<StatisticDefinition> statisticDefinitions;
  private final List<String> groupByFieldNames = new ArrayList<>();
  private String whereClause = "";
  private Geometry geometry;

  public StatisticsQueryParameters(List<StatisticDefinition> statisticDefinitions) {
    this.statisticDefinitions = new ArrayList<>(statisticDefinitions);
  }

  public List<StatisticDefinition> getStatisticDefinitions() {
    return statisticDefinitions;
  }

  public List<String> getGroupByFieldNames() {
    return groupByFieldNames;
  }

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

  private final List<QueryParameters.OrderBy> orderByFields = new ArrayList<>();

  /** The group fields the result records are sorted by, first to last. */
  public List<QueryParameters.OrderBy> getOrderByFields() {
    return orderByFields;
  }
}
