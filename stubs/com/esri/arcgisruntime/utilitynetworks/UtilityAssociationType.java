// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType.
package com.esri.arcgisruntime.utilitynetworks;

public enum UtilityAssociationType {
}
