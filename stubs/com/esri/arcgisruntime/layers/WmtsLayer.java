// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.WmtsLayer.
package com.esri.arcgisruntime.layers;

public class WmtsLayer {
}
