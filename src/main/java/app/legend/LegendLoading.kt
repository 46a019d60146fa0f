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

/**
 * Builds the legend of the view model's map for a map scale: one section per visible operational
 * layer, topmost first, each holding the rows visible at that scale. Sections already built for a
 * layer are kept, so their legends are fetched once. A null scale shows every row.
 */
suspend fun refreshLegend(viewModel: LegendViewModel, scale: Double?) {
    val map = viewModel.mapSource.mapLiveData.value
    val layers = map?.operationalLayers?.reversed().orEmpty().filter { it.isVisible }
    val previous = viewModel.sections.value.orEmpty()
    viewModel.loading.value = true
    val sections = layers.map { layer -> previous.firstOrNull { it.root.layerContent === layer } ?: LegendSection(layer) }
    for (section in sections) {
        section.root.loadChildren()
        section.entries = section.root.visibleEntries(scale ?: 0.0, false)
    }
    viewModel.sections.value = sections
    viewModel.loading.value = false
}
