// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.MapRotationChangedListener.
package com.esri.arcgisruntime.mapping.view;

public interface MapRotationChangedListener {
}
