// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.FeatureType.
package com.esri.arcgisruntime.data;

import java.util.List;
import java.util.Map;

public final class FeatureType {
  private final Object id;
  private final String name;
  private final List<FeatureTemplate> templates;
  private final Map<String, Domain> domains;

  public FeatureType(Object id, String name, List<FeatureTemplate> templates, Map<String, Domain> domains) {
    this.id = id;
    this.name = name;
    this.templates = templates;
    this.domains = domains;
  }

  public Object getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public List<FeatureTemplate> getTemplates() {
    return templates;
  }

  public Map<String, Domain> getDomains() {
    return domains;
  }

  @Override
  public String toString() {
    return name;
  }
}
