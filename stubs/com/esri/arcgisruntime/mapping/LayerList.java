// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.LayerList.
package com.esri.arcgisruntime.mapping;

public class LayerList {
}
