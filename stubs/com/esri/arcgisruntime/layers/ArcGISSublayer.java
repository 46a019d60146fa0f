// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.ArcGISSublayer.
package com.esri.arcgisruntime.layers;

public class ArcGISSublayer {
}
