// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.SimpleLineSymbol.
package com.esri.arcgisruntime.symbology;

public class SimpleLineSymbol {
}
