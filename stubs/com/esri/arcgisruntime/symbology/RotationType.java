// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.RotationType.
package com.esri.arcgisruntime.symbology;

public enum RotationType {
}
