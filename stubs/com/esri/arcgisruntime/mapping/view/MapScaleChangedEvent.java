// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent.
package com.esri.arcgisruntime.mapping.view;

public class MapScaleChangedEvent {
}
