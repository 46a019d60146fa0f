// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.StatisticsQueryResult.
package com.esri.arcgisruntime.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StatisticsQueryResult {
  private final List<StatisticRecord> records;

  private StatisticsQueryResult(List<StatisticRecord> records) {
    this.records = records;
  }

  public Iterator<StatisticRecord> iterator() {
    return records.iterator();
  }

  /**
   * Unlike the SDK, where the data source runs the statistics query, this stub works the result
   * out in memory over the features it is handed: it groups them by their group-by values and
   * sorts the records by the order-by fields.
   */
  static StatisticsQueryResult compute(List<Feature> features, StatisticsQueryParameters query) {
    Map<List<Object>, List<Feature>> groups = new LinkedHashMap<>();
    for (Feature f : features) {
      List<Object> key = new ArrayList<>();
      for (String g : query.getGroupByFieldNames()) {
        key.add(f.getAttributes().get(g));
      }
      groups.computeIfAbsent(key, k -> new ArrayList<>()).add(f);
    }
    if (groups.isEmpty() && query.getGroupByFieldNames().isEmpty()) {
      groups.put(new ArrayList<>(), new ArrayList<>());
    }
    List<StatisticRecord> records = new ArrayList<>();
    for (Map.Entry<List<Object>, List<Feature>> e : groups.entrySet()) {
      Map<String, Object> group = new LinkedHashMap<>();
      for (int i = 0; i < query.getGroupByFieldNames().size(); i++) {
        group.put(query.getGroupByFieldNames().get(i), e.getKey().get(i));
      }
      Map<String, Object> stats = new LinkedHashMap<>();
      for (StatisticDefinition d : query.getStatisticDefinitions()) {
        String name = d.getOutputAlias() != null && !d.getOutputAlias().isEmpty() ? d.getOutputAlias()
            : d.getFieldName() + "_" + d.getStatisticType().name();
        stats.put(name, statistic(e.getValue(), d));
      }
      records.add(new StatisticRecord(group, stats));
    }
    records.sort((x, y) -> compareByOrder(x, y, query));
    return new StatisticsQueryResult(records);
  }

  private static Object statistic(List<Feature> features, StatisticDefinition d) {
    List<Double> values = new ArrayList<>();
    long count = 0;
    for (Feature f : features) {
      Object v = f.getAttributes().get(d.getFieldName());
      if (v != null || "*".equals(d.getFieldName())) {
        count++;
      }
      if (v instanceof Number) {
        values.add(((Number) v).doubleValue());
      }
    }
    if (d.getStatisticType() == StatisticType.COUNT) {
      return count;
    }
    if (values.isEmpty()) {
      return null;
    }
    double sum = 0, min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
    for (double v : values) {
      sum += v;
      min = Math.min(min, v);
      max = Math.max(max, v);
    }
    double mean = sum / values.size();
    double var = 0;
    for (double v : values) {
      var += (v - mean) * (v - mean);
    }
    var = values.size() > 1 ? var / (values.size() - 1) : 0;
    switch (d.getStatisticType()) {
      case SUM:
        return sum;
      case MINIMUM:
        return min;
      case MAXIMUM:
        return max;
      case AVERAGE:
        return mean;
      case VARIANCE:
        return var;
      default:
        return Math.sqrt(var);
    }
  }

  /** Orders two records by the query's order-by fields (values compared as text or numbers; nulls first). */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static int compareByOrder(StatisticRecord x, StatisticRecord y, StatisticsQueryParameters query) {
    for (QueryParameters.OrderBy order : query.getOrderByFields()) {
      Object a = x.getGroup().get(order.getFieldName());
      Object b = y.getGroup().get(order.getFieldName());
      int c;
      if (a == null || b == null) {
        c = a == null ? (b == null ? 0 : -1) : 1;
      } else if (a instanceof Number && b instanceof Number) {
        c = Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
      } else if (a instanceof Comparable && a.getClass() == b.getClass()) {
        c = ((Comparable) a).compareTo(b);
      } else {
        c = a.toString().compareTo(b.toString());
      }
      if (c != 0) {
        return order.getSortOrder() == QueryParameters.SortOrder.DESCENDING ? -c : c;
      }
    }
    return 0;
  }
}
