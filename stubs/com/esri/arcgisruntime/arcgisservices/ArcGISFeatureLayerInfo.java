// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo.
package com.esri.arcgisruntime.arcgisservices;

public class ArcGISFeatureLayerInfo {
}
