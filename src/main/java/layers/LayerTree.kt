package layers

import android.content.Context
import com.esri.arcgisruntime.layers.ArcGISSublayer
import com.esri.arcgisruntime.layers.Layer
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One row of a layer tree (layers with their child layers and sublayers, indented by [depth]).
 * [selection] holds what is picked in the tree; [selectable] rows can be picked.
 */
abstract class LayerTreeNode(
    @JvmField val depth: Int,
    @JvmField val parent: LayerTreeNode?,
    @JvmField val selection: MutableStateFlow<*>,
    @JvmField val selectable: Boolean
) {
    /** The node has child layers or sublayers under it. */
    var hasChildren: Boolean = false

    abstract val name: String
}

/** How a layer shows in the tree: the name to show (null: the layer's own) and whether it is listed. */
data class LayerDisplayInfo(val name: String? = null, val visible: Boolean = true)

/** A layer row; [expanded] rows show their children. */
class LayerNode(
    context: Context,
    depth: Int,
    parent: LayerNode?,
    @JvmField val layer: Layer,
    var expanded: Boolean,
    selection: MutableStateFlow<*>,
    selectable: Boolean
) : LayerTreeNode(depth, parent, selection, selectable) {
    private var displayName: String? = null
    var listed: Boolean = true

    override val name: String get() = displayName ?: layer.name ?: ""

    fun applyDisplayInfo(info: LayerDisplayInfo) {
        displayName = info.name
        listed = info.visible
    }
}

/** A sublayer row (of a map image or tiled layer). */
class SublayerNode(
    depth: Int,
    parent: LayerTreeNode?,
    @JvmField val sublayer: ArcGISSublayer,
    selection: MutableStateFlow<*>,
    selectable: Boolean
) : LayerTreeNode(depth, parent, selection, selectable) {
    override val name: String get() = sublayer.name ?: ""
}
