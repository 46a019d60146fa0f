// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.FeatureCollectionTable.
package com.esri.arcgisruntime.data;

public class FeatureCollectionTable {
}
