// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.Basemap.
package com.esri.arcgisruntime.mapping;

public class Basemap {
}
