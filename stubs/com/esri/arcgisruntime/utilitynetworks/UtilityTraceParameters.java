// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityTraceParameters.
package com.esri.arcgisruntime.utilitynetworks;

import java.util.ArrayList;
import java.util.List;

public final class UtilityTraceParameters {
  private final UtilityNamedTraceConfiguration namedTraceConfiguration;
  private final List<UtilityElement> startingLocations;

  public UtilityTraceParameters(UtilityNamedTraceConfiguration namedTraceConfiguration, List<UtilityElement> startingLocations) {
    this.namedTraceConfiguration = namedTraceConfiguration;
    this.startingLocations = new ArrayList<>(startingLocations);
  }

  public UtilityNamedTraceConfiguration getNamedTraceConfiguration() {
    return namedTraceConfiguration;
  }

  public List<UtilityElement> getStartingLocations() {
    return startingLocations;
  }
}
