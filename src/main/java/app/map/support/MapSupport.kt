package app.map.support

/**
 * A map link that arrived before the map list could open it; the map list leaves its own pending
 * item to it.
 */
object MapSupport {
    @JvmField
    var pendingMapUrl: String? = null
}

/** The map the app opened last; cleared when a link asks for another map. */
object MapSession {
    @JvmField
    var lastOpenedMap: String? = null
}
