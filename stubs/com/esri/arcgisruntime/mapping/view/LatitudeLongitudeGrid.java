// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.LatitudeLongitudeGrid.
package com.esri.arcgisruntime.mapping.view;

public class LatitudeLongitudeGrid {
}
