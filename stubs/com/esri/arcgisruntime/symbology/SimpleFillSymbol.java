// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.SimpleFillSymbol.
package com.esri.arcgisruntime.symbology;

public class SimpleFillSymbol {
}
