// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.FenceGeotriggerNotificationInfo.
package com.esri.arcgisruntime.geotriggers;

public class FenceGeotriggerNotificationInfo {
}
