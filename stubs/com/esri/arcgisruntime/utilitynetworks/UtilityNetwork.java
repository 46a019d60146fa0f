// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityNetwork.
package com.esri.arcgisruntime.utilitynetworks;

public class UtilityNetwork {
}
