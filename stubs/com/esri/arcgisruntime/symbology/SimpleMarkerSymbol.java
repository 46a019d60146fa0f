// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.SimpleMarkerSymbol.
package com.esri.arcgisruntime.symbology;

public class SimpleMarkerSymbol {
}
