// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.StatisticDefinition.
package com.esri.arcgisruntime.data;

public final class StatisticDefinition {
  private final String fieldName;
  private final StatisticType statisticType;
  private final String outputAlias;

  public StatisticDefinition(String fieldName, StatisticType statisticType, String outputAlias) {
    this.fieldName = fieldName;
    this.statisticType = statisticType;
    this.outputAlias = outputAlias;
  }

  public StatisticDefinition(String fieldName, StatisticType statisticType) {
    this(fieldName, statisticType, null);
  }

  public String getFieldName() {
    return fieldName;
  }

  public StatisticType getStatisticType() {
    return statisticType;
  }

  public String getOutputAlias() {
    return outputAlias;
  }
}
