// Stand-in for the mapping SDK class com.esri.arcgisruntime.layers.LegendInfo.
package com.esri.arcgisruntime.layers;

public class LegendInfo {
}
