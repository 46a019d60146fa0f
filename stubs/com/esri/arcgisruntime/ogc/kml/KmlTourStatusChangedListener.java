// Stand-in for the mapping SDK interface com.esri.arcgisruntime.ogc.kml.KmlTourStatusChangedListener.
package com.esri.arcgisruntime.ogc.kml;

public interface KmlTourStatusChangedListener {
  void kmlTourStatusChanged(KmlTourStatusChangedEvent event);
}
