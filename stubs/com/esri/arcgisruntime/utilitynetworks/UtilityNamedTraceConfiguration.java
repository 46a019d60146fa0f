// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration.
package com.esri.arcgisruntime.utilitynetworks;

public final class UtilityNamedTraceConfiguration {
  private final String name;
  private final String description;
  private final UtilityMinimumStartingLocations minimumStartingLocations;

  UtilityNamedTraceConfiguration(String name, String description, UtilityMinimumStartingLocations minimumStartingLocations) {
    this.name = name;
    this.description = description;
    this.minimumStartingLocations = minimumStartingLocations;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public UtilityMinimumStartingLocations getMinimumStartingLocations() {
    return minimumStartingLocations;
  }
}
