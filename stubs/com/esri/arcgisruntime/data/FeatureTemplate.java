// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.FeatureTemplate.
package com.esri.arcgisruntime.data;

public class FeatureTemplate {
}
