@file:JvmName("LegendLoading")

package app.legend

import app.dialog.host.Result
import solvadex.fetchLegendInfos

/**
 * Loads one layer's legend, one level deeper than the layer: its sublayers as child items (each
 * loaded in turn), or, for a layer without sublayers, its symbol rows. A layer whose legend cannot
 * be fetched keeps no rows.
 */
suspend fun loadLegend(content: LegendContent) {
    val subLayers = content.layerContent.subLayerContents.orEmpty()
    if (subLayers.isNotEmpty()) {
        val children = subLayers.map { LegendContent(it, content.indent + 1) }
        content.childItems = children
        for (child in children) child.loadChildren()
    } else {
        val result = content.layerContent.fetchLegendInfos()
        if (result is Result.Success) {
            content.legendDetails = result.value.map { LegendDetail(it, content.indent + 1) }
        }
    }
}

/** Suspending form of [LegendContent.loadChildren]. */
suspend fun LegendContent.loadChildren() {
    loadLegend(this)
}
