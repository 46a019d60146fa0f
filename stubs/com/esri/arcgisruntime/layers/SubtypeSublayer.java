// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.SubtypeSublayer.
package com.esri.arcgisruntime.layers;

public class SubtypeSublayer {
}
