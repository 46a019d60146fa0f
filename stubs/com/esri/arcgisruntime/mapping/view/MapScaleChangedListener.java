// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.MapScaleChangedListener.
package com.esri.arcgisruntime.mapping.view;

public interface MapScaleChangedListener {
}
