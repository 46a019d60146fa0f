// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.TileCache.
package com.esri.arcgisruntime.data;

public class TileCache {
}
