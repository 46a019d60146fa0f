// Stand-in for the mapping SDK class com.esri.arcgisruntime.tasks.geocode.GeocodeResult.
package com.esri.arcgisruntime.tasks.geocode;

public class GeocodeResult {
}
