// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.StatisticsQueryParameters.
package com.esri.arcgisruntime.data;

public class StatisticsQueryParameters {
}
