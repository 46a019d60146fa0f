// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.FeatureTemplate.
package com.esri.arcgisruntime.data;

import java.util.HashMap;
import java.util.Map;

public final class FeatureTemplate {
  private final String name;
  private final String description;
  private final Map<String, Object> prototypeAttributes;

  public FeatureTemplate(String name, String description, Map<String, Object> prototypeAttributes) {
    this.name = name;
    this.description = description;
    this.prototypeAttributes = prototypeAttributes == null ? new HashMap<>() : prototypeAttributes;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public Map<String, Object> getPrototypeAttributes() {
    return prototypeAttributes;
  }

  @Override
  public String toString() {
    return name;
  }
}
