// Stand-in for the mapping SDK class com.esri.arcgisruntime.raster.Raster.
package com.esri.arcgisruntime.raster;

public abstract class Raster {
}
