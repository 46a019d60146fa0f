// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.SimpleRenderer.
package com.esri.arcgisruntime.symbology;

public class SimpleRenderer {
}
