// Stand-in for the mapping SDK class com.esri.arcgisruntime.ogc.kml.KmlTourStatusChangedEvent.
package com.esri.arcgisruntime.ogc.kml;

public class KmlTourStatusChangedEvent {
}
