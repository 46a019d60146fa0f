package com.esri.search

/**
 * One searchable layer of the map's search settings: the layer (and sublayer of a map image layer)
 * by id and the field whose values the typed text is matched against.
 */
class LayerSearchConfiguration(
    @JvmField val layerId: String,
    @JvmField val sublayerId: String? = null,
    @JvmField val searchField: SearchField? = null
) {
    /** The field searched: text fields match with LIKE, case-insensitive unless exactMatch is set. */
    class SearchField(
        @JvmField val fieldName: String,
        @JvmField val exactMatch: Boolean = false
    ) {
        val ignoreCase: Boolean
            get() = !exactMatch
    }
}
