// Stand-in for the mapping SDK class com.esri.arcgisruntime.ogc.kml.KmlTourStatusChangedListener.
package com.esri.arcgisruntime.ogc.kml;

public interface KmlTourStatusChangedListener {
}
