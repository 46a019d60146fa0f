package app.map.support

/** A map app link: the map it opens and the actions it carries. */
class MapUri(val itemId: String?, val actions: List<Action> = emptyList()) {
    sealed class Action {
        /** Shows or hides a layer of the map, by layer id. */
        data class LayerVisibilityInfo(val layerId: String, val visible: Boolean) : Action()
    }
}
