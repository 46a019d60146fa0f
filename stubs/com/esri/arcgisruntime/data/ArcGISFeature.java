// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ArcGISFeature.
package com.esri.arcgisruntime.data;

public class ArcGISFeature {
}
