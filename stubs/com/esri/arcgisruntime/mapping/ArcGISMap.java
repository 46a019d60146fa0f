// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.ArcGISMap.
package com.esri.arcgisruntime.mapping;

public class ArcGISMap {
}
