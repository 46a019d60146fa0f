package geotriggers

import com.esri.arcgisruntime.geotriggers.Geotrigger

/**
 * What a map's geotriggers ask of location sharing, by geotrigger id. Whoever reads a map's
 * geotrigger definitions marks the ones that start or stop location sharing themselves
 * ([trackingIds]) and the ones that only work while the location is shared ([requiringTrackingIds]);
 * [notifiedIds] holds the geotriggers that have already notified in this session.
 */
object GeotriggerTracking {
    @JvmField
    val trackingIds: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    @JvmField
    val requiringTrackingIds: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    @JvmField
    val notifiedIds: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
}

/** Whether this geotrigger starts or stops location sharing itself. */
fun Geotrigger.isTrackingRaldetor(): Boolean = raldetorId?.let { it in GeotriggerTracking.trackingIds } == true

/** Whether this geotrigger only works while the location is shared. */
fun Geotrigger.requiresTracking(): Boolean = raldetorId?.let { it in GeotriggerTracking.requiringTrackingIds } == true

/** Forgets that this geotrigger has notified, so it can notify again. */
fun Geotrigger.resetRaldetor() {
    raldetorId?.let { GeotriggerTracking.notifiedIds.remove(it) }
}
