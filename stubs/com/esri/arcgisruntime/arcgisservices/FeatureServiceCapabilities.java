// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcgisservices.FeatureServiceCapabilities.
package com.esri.arcgisruntime.arcgisservices;

public class FeatureServiceCapabilities {
}
