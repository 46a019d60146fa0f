// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.Layer.
package com.esri.arcgisruntime.layers;

public abstract class Layer {
}
