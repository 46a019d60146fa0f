// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.RasterLayer.
package com.esri.arcgisruntime.layers;

public class RasterLayer {
}
