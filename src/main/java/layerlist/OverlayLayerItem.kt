package layerlist

/** A graphics overlay or markup layer listed with the map's layers, under a title. */
data class OverlayLayerItem(val content: Any, val title: String)
