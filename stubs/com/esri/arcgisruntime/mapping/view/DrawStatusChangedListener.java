// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener.
package com.esri.arcgisruntime.mapping.view;

public interface DrawStatusChangedListener {
}
