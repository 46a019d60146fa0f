// Stand-in for the mapping SDK class com.esri.arcgisruntime.raster.ImageServiceRaster.
package com.esri.arcgisruntime.raster;

public class ImageServiceRaster {
}
