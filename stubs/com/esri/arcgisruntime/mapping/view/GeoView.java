// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.GeoView.
package com.esri.arcgisruntime.mapping.view;

public abstract class GeoView {
}
