// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.GeodatabaseFeatureTable.
package com.esri.arcgisruntime.data;

public class GeodatabaseFeatureTable {
}
