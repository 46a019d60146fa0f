// Stand-in for the mapping SDK class com.esri.arcgisruntime.utilitynetworks.UtilityTerminal.
package com.esri.arcgisruntime.utilitynetworks;

public class UtilityTerminal {
}
