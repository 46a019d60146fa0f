// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.MultilayerPolylineSymbol.
package com.esri.arcgisruntime.symbology;

public class MultilayerPolylineSymbol {
}
