// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.offlinemap.OfflineMapItemInfo.
package com.esri.arcgisruntime.tasks.offlinemap;

public class OfflineMapItemInfo {
}
