// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.LocationGeotriggerFeed.
package com.esri.arcgisruntime.geotriggers;

public class LocationGeotriggerFeed {
}
