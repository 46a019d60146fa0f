// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.StatisticDefinition.
package com.esri.arcgisruntime.data;

public class StatisticDefinition {
}
