// Stand-in for the mapping SDK class com.esri.arcgisruntime.location.NmeaFixType.
package com.esri.arcgisruntime.location;

public enum NmeaFixType {
}
