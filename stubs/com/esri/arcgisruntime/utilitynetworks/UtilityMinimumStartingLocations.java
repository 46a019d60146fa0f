// Stand-in for the mapping SDK enum com.esri.arcgisruntime.utilitynetworks.UtilityMinimumStartingLocations.
package com.esri.arcgisruntime.utilitynetworks;

public enum UtilityMinimumStartingLocations {
  ONE, MANY
}
