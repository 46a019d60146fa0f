package app.markup2

/** A markup layer as the map shows it: the layer and whether it is visible. */
data class MapLayerState(val layer: MarkupLayer, val isVisible: Boolean = true)
