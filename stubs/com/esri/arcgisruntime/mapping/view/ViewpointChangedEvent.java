// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent.
package com.esri.arcgisruntime.mapping.view;

public class ViewpointChangedEvent {
}
