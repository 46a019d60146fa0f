// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.RelatedQueryParameters.
package com.esri.arcgisruntime.data;

public class RelatedQueryParameters {
}
