// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.Geotrigger.
package com.esri.arcgisruntime.geotriggers;

public class Geotrigger {
}
