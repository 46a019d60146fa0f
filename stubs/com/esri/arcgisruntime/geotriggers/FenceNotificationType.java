// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.FenceNotificationType.
package com.esri.arcgisruntime.geotriggers;

public enum FenceNotificationType {
}
