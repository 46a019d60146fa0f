// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.GeotriggerMonitorStatusChangedEvent.
package com.esri.arcgisruntime.geotriggers;

import java.util.EventObject;

public final class GeotriggerMonitorStatusChangedEvent extends EventObject {
  private final GeotriggerMonitorStatus status;

  GeotriggerMonitorStatusChangedEvent(GeotriggerMonitor source, GeotriggerMonitorStatus status) {
    super(source);
    this.status = status;
  }

  @Override
  public GeotriggerMonitor getSource() {
    return (GeotriggerMonitor) super.getSource();
  }

  public GeotriggerMonitorStatus getStatus() {
    return status;
  }
}
