// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.NavigationChangedListener.
package com.esri.arcgisruntime.mapping.view;

public interface NavigationChangedListener {
}
