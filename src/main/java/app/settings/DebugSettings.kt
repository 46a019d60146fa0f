package app.settings

/**
 * Debug preference "prefer offline maps": with debug flags on, opening a map that has a
 * downloaded copy opens that copy (MapListViewModel). Off unless a debug build sets it.
 */
@JvmField
var preferOfflineMaps: Boolean = false
