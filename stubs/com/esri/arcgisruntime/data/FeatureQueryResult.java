// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.FeatureQueryResult.
package com.esri.arcgisruntime.data;

public class FeatureQueryResult {
}
