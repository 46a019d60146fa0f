// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.QueryParameters.
package com.esri.arcgisruntime.data;

public class QueryParameters {
}
