// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.geocode.SuggestResult.
package com.esri.arcgisruntime.tasks.geocode;

public final class SuggestResult {
  private final String label;
  private final boolean collection;

  SuggestResult(String label, boolean collection) {
    this.label = label;
    this.collection = collection;
  }

  public String getLabel() {
    return label;
  }

  public boolean isCollection() {
    return collection;
  }
}
