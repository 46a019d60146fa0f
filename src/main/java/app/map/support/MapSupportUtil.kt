package app.map.support

/** The session's map hand-over state (a pending map link, the last opened map), cleared when the user leaves. */
object MapSupportUtil {
    @JvmStatic
    fun clear() {
        MapSupport.pendingMapUrl = null
        MapSession.lastOpenedMap = null
    }
}
