// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.FeatureCollectionLayer.
package com.esri.arcgisruntime.layers;

public class FeatureCollectionLayer {
}
