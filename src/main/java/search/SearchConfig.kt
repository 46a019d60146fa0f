package search

/** What a feature search looks in: the layer ids and the fields searched. */
data class SearchConfig(val layerIds: List<String> = emptyList(), val fieldNames: List<String> = emptyList())
