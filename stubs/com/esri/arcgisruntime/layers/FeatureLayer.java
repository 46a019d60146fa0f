// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.FeatureLayer.
package com.esri.arcgisruntime.layers;

public class FeatureLayer {
}
