// Stand-in for the mapping SDK enum com.esri.arcgisruntime.symbology.RotationType.
package com.esri.arcgisruntime.symbology;

public enum RotationType {
  ARITHMETIC, GEOGRAPHIC
}
