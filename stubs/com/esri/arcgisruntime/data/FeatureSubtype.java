// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.FeatureSubtype: a subtype's code
// and name.
package com.esri.arcgisruntime.data;

public final class FeatureSubtype {
  private final Object code;
  private final String name;

  public FeatureSubtype(Object code, String name) {
    this.code = code;
    this.name = name;
  }

  public Object getCode() {
    return code;
  }

  public String getName() {
    return name;
  }
}
