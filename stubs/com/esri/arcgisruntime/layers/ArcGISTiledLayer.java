// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.ArcGISTiledLayer.
package com.esri.arcgisruntime.layers;

public class ArcGISTiledLayer {
}
