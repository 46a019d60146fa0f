// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.GeotriggerMonitorWarningChangedEvent.
package com.esri.arcgisruntime.geotriggers;

import java.util.EventObject;

import com.esri.arcgisruntime.ArcGISRuntimeException;

public final class GeotriggerMonitorWarningChangedEvent extends EventObject {
  private final ArcGISRuntimeException warning;

  GeotriggerMonitorWarningChangedEvent(GeotriggerMonitor source, ArcGISRuntimeException warning) {
    super(source);
    this.warning = warning;
  }

  @Override
  public GeotriggerMonitor getSource() {
    return (GeotriggerMonitor) super.getSource();
  }

  public ArcGISRuntimeException getWarning() {
    return warning;
  }
}
