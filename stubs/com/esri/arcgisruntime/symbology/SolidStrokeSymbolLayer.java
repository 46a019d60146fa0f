// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.SolidStrokeSymbolLayer.
package com.esri.arcgisruntime.symbology;

public class SolidStrokeSymbolLayer {
}
