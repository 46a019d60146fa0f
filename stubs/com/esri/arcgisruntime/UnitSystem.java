// Stand-in for the mapping SDK class com.esri.arcgisruntime.UnitSystem.
package com.esri.arcgisruntime;

public enum UnitSystem {
  IMPERIAL, METRIC
}
