// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.WmsLayer.
package com.esri.arcgisruntime.layers;

public class WmsLayer {
}
