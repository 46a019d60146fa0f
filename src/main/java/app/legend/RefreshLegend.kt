@file:JvmName("RefreshLegend")

package app.legend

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
