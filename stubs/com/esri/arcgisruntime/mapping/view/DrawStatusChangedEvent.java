// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent.
package com.esri.arcgisruntime.mapping.view;

public class DrawStatusChangedEvent {
}
