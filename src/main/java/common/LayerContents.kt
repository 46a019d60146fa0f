package common

import android.content.Context
import androidx.lifecycle.LiveData
import app.map.toLayerTreeNodes
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.Layer
import kotlinx.coroutines.flow.MutableStateFlow
import layers.LayerDisplayInfo
import layers.LayerNode
import layers.LayerTreeNode

/** A layer as the layers dialog asks about it: whether its table is an offline replica's table. */
class ReferencedLayer(@JvmField val layer: Layer) {
    val isAsyncReplicaFeatureTable: Boolean
        get() = (layer as? FeatureLayer)?.featureTable is GeodatabaseFeatureTable
}

/**
 * The layers dialog's rows for this layer and its child layers and sublayers (see
 * toLayerTreeNodes), starting at [depth] under [parent], selectable, with nothing selected yet.
 * Layers for which [isReferenced] is true are not listed. [referenceVersion] and
 * [referencedReplicas] (the branch version and replicas the area references) are kept for the
 * rows that show them; the tree itself does not need them.
 */
@Suppress("UNUSED_PARAMETER")
fun Layer.toLayerContents(
    context: Context,
    depth: Int,
    parent: LayerNode?,
    referenceVersion: LiveData<String?>,
    referencedReplicas: List<String>,
    isReferenced: (ReferencedLayer) -> Boolean,
    expanded: Boolean,
): List<LayerTreeNode> = toLayerTreeNodes(
    context, depth, parent, expanded, MutableStateFlow<Any?>(null),
    { layer -> LayerDisplayInfo(visible = !isReferenced(ReferencedLayer(layer))) },
    true,
)
