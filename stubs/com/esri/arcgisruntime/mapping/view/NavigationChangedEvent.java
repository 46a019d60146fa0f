// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.NavigationChangedEvent.
package com.esri.arcgisruntime.mapping.view;

public class NavigationChangedEvent {
}
