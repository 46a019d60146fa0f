// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.RelatedFeatureQueryResult.
package com.esri.arcgisruntime.data;

public class RelatedFeatureQueryResult {
}
