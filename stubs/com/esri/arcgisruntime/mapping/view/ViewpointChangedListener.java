// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.ViewpointChangedListener.
package com.esri.arcgisruntime.mapping.view;

public interface ViewpointChangedListener {
}
