package com.esri.search

/**
 * The search settings a web map carries for the search panel: the hint shown in the empty search
 * box, whether typed text offers suggestions, and the layers (with their field) that are searched.
 */
class SearchConfiguration(
    @JvmField val hint: String? = null,
    @JvmField val disableSuggestions: Boolean = false,
    @JvmField val layerConfigurations: List<LayerSearchConfiguration>? = null
)
