// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.Contingency: one allowed combination of a field group's values.
package com.esri.arcgisruntime.data;

import java.util.Map;

public final class Contingency {
  private final long id;
  private final boolean retired;
  private final Map<String, ContingentValue> values;

  Contingency(long id, boolean retired, Map<String, ContingentValue> values) {
    this.id = id;
    this.retired = retired;
    this.values = values;
  }

  public long getId() {
    return id;
  }

  public boolean isRetired() {
    return retired;
  }

  public Map<String, ContingentValue> getValues() {
    return values;
  }
}
