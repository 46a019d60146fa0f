// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.SubtypeFeatureLayer.
package com.esri.arcgisruntime.layers;

public class SubtypeFeatureLayer {
}
