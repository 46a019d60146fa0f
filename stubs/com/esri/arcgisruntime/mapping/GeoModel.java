// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.GeoModel.
package com.esri.arcgisruntime.mapping;

public abstract class GeoModel {
}
