// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.PictureMarkerSymbol.
package com.esri.arcgisruntime.symbology;

public class PictureMarkerSymbol {
}
