// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.ArcGISMapImageLayer.
package com.esri.arcgisruntime.layers;

public class ArcGISMapImageLayer {
}
