// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.GeotriggersInfo.
package com.esri.arcgisruntime.geotriggers;

public class GeotriggersInfo {
}
