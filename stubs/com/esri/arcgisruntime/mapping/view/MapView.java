// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.MapView.
package com.esri.arcgisruntime.mapping.view;

public class MapView {
}
