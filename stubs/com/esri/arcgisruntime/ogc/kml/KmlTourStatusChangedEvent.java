// Stand-in for the mapping SDK class com.esri.arcgisruntime.ogc.kml.KmlTourStatusChangedEvent.
package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

public final class KmlTourStatusChangedEvent extends EventObject {
  public KmlTourStatusChangedEvent(Object source) {
    super(source);
  }
}
