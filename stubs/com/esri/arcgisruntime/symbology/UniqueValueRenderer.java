// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.UniqueValueRenderer.
package com.esri.arcgisruntime.symbology;

public class UniqueValueRenderer {
}
