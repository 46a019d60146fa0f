package app.layers

/** A row of the layer list that shows one [LayerInfo]. */
class LayerItem(@JvmField val layerInfo: LayerInfo) {
    override fun equals(other: Any?): Boolean = other is LayerItem && other.layerInfo == layerInfo

    override fun hashCode(): Int = layerInfo.hashCode()
}
