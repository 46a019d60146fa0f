// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.VectorTileCache.
package com.esri.arcgisruntime.data;

public class VectorTileCache {
}
