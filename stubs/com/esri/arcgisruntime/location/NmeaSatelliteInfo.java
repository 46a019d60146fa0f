// Stand-in for the mapping SDK class com.esri.arcgisruntime.location.NmeaSatelliteInfo.
package com.esri.arcgisruntime.location;

public class NmeaSatelliteInfo {
}
