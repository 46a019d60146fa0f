// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.StatisticsQueryResult.
package com.esri.arcgisruntime.data;

public class StatisticsQueryResult {
}
