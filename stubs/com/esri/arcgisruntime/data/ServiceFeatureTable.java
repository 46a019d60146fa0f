// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ServiceFeatureTable.
package com.esri.arcgisruntime.data;

public class ServiceFeatureTable {
}
