package app.editing

import androidx.lifecycle.MutableLiveData
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.ArcGISMap
import app.map.MapViewModel
import solvadex.getFeatureLayers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads and holds the list of template sections for the picker, built from the feature layers
 * of the [MapViewModel]'s map and filtered by [TemplateSource].
 */
class SectionLoader(
    private val mapViewModel: MapViewModel,
    val filter: TemplateSource,
    val autoExpand: Boolean
) {
    val sections = MutableLiveData<List<FeatureSource>>(emptyList())
    // Same instance as [sections].
    val visibleSections = sections

    /**
     * True when there is exactly one section with one template, no unusable templates
     * and no loading or not-loaded layers.
     */
    var singleSection = false
        private set

    /** Visible layers that are not loaded yet, followed by the layers that are still loading. */
    var pendingLayers: ArrayList<FeatureLayer>? = null
        internal set

    /**
     * Templates of the feature types of [table], each paired with the table. Falls back to the
     * table's own feature templates when its feature types have none.
     */
    internal fun featureTemplates(table: ArcGISFeatureTable): List<TableFeatureTemplate> {
        var templates = table.featureTypes.flatMap { it.templates }
            .map { template -> TableFeatureTemplate(template, table) }
        if (templates.isEmpty()) {
            templates = table.featureTemplates.map { TableFeatureTemplate(it, table) }
        }
        return templates
    }

    /**
     * Loads feature layer templates from the map.
     * The template sections are built on [Dispatchers.Default].
     */
    suspend fun loadSections() {
        // Cleared first so that returning early with no map leaves null rather than a list from an
        // earlier call.
        pendingLayers = null
        val map: ArcGISMap = mapViewModel.mapLiveData.value ?: return
        // Layers with any other status, such as FAILED, land in none of the groups read below, so
        // they are neither pending nor loaded.
        val loadStatusMap = map.getFeatureLayers().toList().groupBy { it.loadStatus }
        val loading = loadStatusMap[LoadStatus.LOADING].orEmpty()
        val notLoaded = loadStatusMap[LoadStatus.NOT_LOADED].orEmpty()

        // Only visible layers that are not loaded yet count as pending.
        pendingLayers = ArrayList(notLoaded.filter { it.isVisible } + loading)

        val loaded = loadStatusMap[LoadStatus.LOADED].orEmpty()

        // Passed to the template loader as true for a table source or when auto-expanding.
        val useIsAllowed = filter is TemplateSource.TableSource || autoExpand
        val info = withContext(Dispatchers.Default) {
            TemplateAttachmentLoader(this@SectionLoader, filter, loaded, useIsAllowed, allowCreate = true)
        }

        // postValue delivers on the main thread later, so sections.value may still be the old list
        // right after this returns.
        sections.postValue(info.layerFeatureTemplates.flatMap { it.templates })
        // Invisible not-loaded layers also block this, though they are left out of pendingLayers.
        singleSection = info.layerFeatureTemplates.size == 1
                && info.layerFeatureTemplates.firstOrNull()?.templates?.size == 1
                && !info.hasUnusableFeaturesTemplates && loading.isEmpty() && notLoaded.isEmpty()
    }
}
