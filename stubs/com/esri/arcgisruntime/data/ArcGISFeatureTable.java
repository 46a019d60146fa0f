// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ArcGISFeatureTable.
package com.esri.arcgisruntime.data;

public abstract class ArcGISFeatureTable {
}
