// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityElementTraceResult.
package com.esri.arcgisruntime.utilitynetworks;

import java.util.List;

public final class UtilityElementTraceResult extends UtilityTraceResult {
  private final List<UtilityElement> elements;

  UtilityElementTraceResult(List<UtilityElement> elements) {
    this.elements = elements;
  }

  public List<UtilityElement> getElements() {
    return elements;
  }
}
