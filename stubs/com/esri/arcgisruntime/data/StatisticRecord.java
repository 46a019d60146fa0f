// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.StatisticRecord.
package com.esri.arcgisruntime.data;

import java.util.Map;

public final class StatisticRecord {
  private final Map<String, Object> group;
  private final Map<String, Object> statistics;

  StatisticRecord(Map<String, Object> group, Map<String, Object> statistics) {
    this.group = group;
    this.statistics = statistics;
  }

  public Map<String, Object> getGroup() {
    return group;
  }

  public Map<String, Object> getStatistics() {
    return statistics;
  }
}
