// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.StatisticType.
package com.esri.arcgisruntime.data;

public enum StatisticType {
  AVERAGE, COUNT, MAXIMUM, MINIMUM, STANDARD_DEVIATION, SUM, VARIANCE
}
