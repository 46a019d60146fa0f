// Stand-in for the mapping SDK class com.esri.arcgisruntime.geotriggers.GeotriggerFeed: where a geotrigger's positions come from.
package com.esri.arcgisruntime.geotriggers;

public abstract class GeotriggerFeed {
}
