// Stand-in for the mapping SDK class com.esri.arcgisruntime.location.NmeaLocationDataSource.
package com.esri.arcgisruntime.location;

public class NmeaLocationDataSource {
}
