// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.CompositeSymbol.
package com.esri.arcgisruntime.symbology;

public class CompositeSymbol {
}
