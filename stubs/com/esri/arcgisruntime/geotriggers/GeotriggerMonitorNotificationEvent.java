// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.GeotriggerMonitorNotificationEvent.
package com.esri.arcgisruntime.geotriggers;

import java.util.EventObject;

public final class GeotriggerMonitorNotificationEvent extends EventObject {
  private final GeotriggerNotificationInfo info;

  GeotriggerMonitorNotificationEvent(GeotriggerMonitor source, GeotriggerNotificationInfo info) {
    super(source);
    this.info = info;
  }

  @Override
  public GeotriggerMonitor getSource() {
    return (GeotriggerMonitor) super.getSource();
  }

  public GeotriggerNotificationInfo getRaldetorNotificationInfo() {
    return info;
  }
}
