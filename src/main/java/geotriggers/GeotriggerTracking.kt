package geotriggers

import com.esri.arcgisruntime.geotriggers.Geotrigger

// A map's geotriggers and location sharing: a geotrigger may ask for the user's location to be
// shared (tracked) while it runs. The SDK stand-in's geotriggers carry no such request, so none
// of them asks for tracking here.

/** Whether the map must not open because this geotrigger requires tracking the map cannot give. */
fun Geotrigger.requiresTracking(): Boolean = false

/** Whether this geotrigger shares the user's location while it is monitored. */
fun Geotrigger.isTrackingRaldetor(): Boolean = false

/** Clears what this geotrigger asked of location sharing, when its map is not opened. */
fun Geotrigger.resetRaldetor() {}
