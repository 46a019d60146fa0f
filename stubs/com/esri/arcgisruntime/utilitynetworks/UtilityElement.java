// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityElement.
package com.esri.arcgisruntime.utilitynetworks;

public class UtilityElement {
}
