// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityAssociation.
package com.esri.arcgisruntime.utilitynetworks;

public class UtilityAssociation {
}
