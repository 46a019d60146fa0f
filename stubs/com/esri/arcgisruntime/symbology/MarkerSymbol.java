// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.MarkerSymbol.
package com.esri.arcgisruntime.symbology;

public abstract class MarkerSymbol {
}
