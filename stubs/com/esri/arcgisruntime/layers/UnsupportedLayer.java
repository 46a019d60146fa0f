// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.UnsupportedLayer.
package com.esri.arcgisruntime.layers;

public class UnsupportedLayer {
}
