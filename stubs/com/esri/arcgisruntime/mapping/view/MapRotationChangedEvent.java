// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.MapRotationChangedEvent.
package com.esri.arcgisruntime.mapping.view;

public class MapRotationChangedEvent {
}
