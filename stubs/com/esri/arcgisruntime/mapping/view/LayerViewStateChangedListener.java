// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener.
package com.esri.arcgisruntime.mapping.view;

public interface LayerViewStateChangedListener {
}
