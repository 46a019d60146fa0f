// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.GeotriggerNotificationInfo.
package com.esri.arcgisruntime.geotriggers;

public class GeotriggerNotificationInfo {
}
