// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.LayerViewStateChangedEvent.
package com.esri.arcgisruntime.mapping.view;

public class LayerViewStateChangedEvent {
}
