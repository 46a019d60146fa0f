// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.FeatureTable.
package com.esri.arcgisruntime.data;

public abstract class FeatureTable {
}
