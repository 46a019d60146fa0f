// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.GeoElement.
package com.esri.arcgisruntime.mapping;

public interface GeoElement {
}
