// Stand-in for the mapping SDK class com.esri.arcgisruntime.location.NmeaAccuracyType.
package com.esri.arcgisruntime.location;

public enum NmeaAccuracyType {
}
