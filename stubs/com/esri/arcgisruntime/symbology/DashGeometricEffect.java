// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.DashGeometricEffect.
package com.esri.arcgisruntime.symbology;

public class DashGeometricEffect {
}
