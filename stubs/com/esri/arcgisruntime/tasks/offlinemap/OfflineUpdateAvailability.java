// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability.
package com.esri.arcgisruntime.tasks.offlinemap;

public enum OfflineUpdateAvailability {
}
