// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.LayerContent.
package com.esri.arcgisruntime.layers;

public interface LayerContent {
}
