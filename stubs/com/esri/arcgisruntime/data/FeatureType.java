// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.FeatureType.
package com.esri.arcgisruntime.data;

public class FeatureType {
}
