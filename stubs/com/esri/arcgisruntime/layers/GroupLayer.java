// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.GroupLayer.
package com.esri.arcgisruntime.layers;

public class GroupLayer {
}
