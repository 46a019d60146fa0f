// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityMinimumStartingLocations.
package com.esri.arcgisruntime.utilitynetworks;

public enum UtilityMinimumStartingLocations {
}
