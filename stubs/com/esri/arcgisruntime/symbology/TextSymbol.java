// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.TextSymbol.
package com.esri.arcgisruntime.symbology;

public class TextSymbol {
}
