// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer.
package com.esri.arcgisruntime.layers;

public class ArcGISVectorTiledLayer {
}
