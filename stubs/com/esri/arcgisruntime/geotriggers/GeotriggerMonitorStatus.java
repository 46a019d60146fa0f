// Stand-in for the mapping SDK enum com.esri.arcgisruntime.geotriggers.GeotriggerMonitorStatus.
package com.esri.arcgisruntime.geotriggers;

public enum GeotriggerMonitorStatus {
  STOPPED, STARTING, STARTED, FAILED_TO_START
}
