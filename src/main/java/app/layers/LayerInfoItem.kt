/*
 * Wraps a map Layer as a LayerInfo entry and exposes its load state, filter state and subtitle as
 * LiveData. Load status and error are copied from the layer at construction and change only when
 * refresh is called. setFilter changes which filter's updates drive the filterEnabled and subtitle
 * mediators, then recomputes all three filter values at once. Equality and hashing use only the
 * wrapped layer, so two items with different ids for the same layer compare equal.
 */
package app.layers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.map.queryLayerFeatures
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer
import com.esri.arcgisruntime.layers.ArcGISTiledLayer
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.layers.RasterLayer
import com.esri.arcgisruntime.layers.UnsupportedLayer
import com.esri.arcgisruntime.layers.WmsLayer
import com.esri.arcgisruntime.layers.WmtsLayer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.arcgisruntime.raster.ImageServiceRaster
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.CoroutineScope

@Suppress("JoinDeclarationAndAssignmentJava")
class LayerInfoItem constructor(
    private val context: Context,
    id: Int,
    val parent: LayerInfoItem?,
    private val layer: Layer,
    private val canDelete: Boolean,
    scope: CoroutineScope?,
    private val canToggleVisibility: Boolean
) : LayerInfo(id, scope) {
    private val name = layer.name

    @JvmField var activeFilter: LayerFilter? = null
    private val subtitle = MediatorLiveData<String>()

    private val loadStatusLiveData = MutableLiveData<LoadStatus>(layer.loadStatus)
    override val loadStatus = loadStatusLiveData

    private val loadErrorLiveData = MutableLiveData(layer.loadError)
    override val loadError = loadErrorLiveData

    /**
     * Starts false because activeFilter is still null during construction. setFilter keeps it in
     * sync after that.
     */
    private val filterActiveLiveData = MutableLiveData(activeFilter != null)
    override val filterActive = filterActiveLiveData

    /**
     * Starts false for the same reason, and has no sources until setFilter adds one.
     */
    private val filterEnabledLiveData = MediatorLiveData<Boolean>().apply {
        value = activeFilter?.isEnabled() == true
    }
    override val filterEnabled: LiveData<Boolean> = filterEnabledLiveData

    override val isVisibilityToggleable: Boolean
        get() = canToggleVisibility && layer.canChangeVisibility()

    /**
     * Prefers the extent from queryLayerFeatures for this item and falls back to the layer's full
     * extent when that returns null.
     */
    override suspend fun getExtent(): Envelope? = queryLayerFeatures(this) ?: layer.fullExtent
    override fun getLoadable(): Loadable = layer
    /**
     * Picks the service address by layer type. A feature or raster layer gives an empty string
     * when it is not backed by a service feature table or image service raster. Any layer type not
     * listed throws NotImplementedError.
     */
    override val uri: String
        get() = when (layer) {
            is UnsupportedLayer -> "--"
            is ArcGISMapImageLayer -> layer.uri
            is ArcGISTiledLayer -> layer.uri
            is FeatureLayer -> (layer.featureTable as? ServiceFeatureTable)?.uri ?: ""
            is ArcGISVectorTiledLayer -> layer.uri
            is RasterLayer -> (layer.raster as? ImageServiceRaster)?.uri ?: ""
            is WmsLayer -> layer.uri
            is WmtsLayer -> layer.uri
            else -> throw NotImplementedError("${layer::class.java.name} not supported")
        }

    override fun getName(): String {
        return name
    }

    /**
     * Detaches the old filter's updates from both mediators before attaching the new one, so a
     * replaced filter no longer drives this item. Passing null clears the filter and leaves an
     * empty subtitle.
     */
    fun setFilter(newFilter: LayerFilter?) {
        val oldFilter = activeFilter

        // Removing filter
        oldFilter?.let {
            filterEnabledLiveData.removeSource(it.updates)
            subtitle.removeSource(it.updates)
        }

        activeFilter = newFilter

        // Adding filter
        newFilter?.let {
            filterEnabledLiveData.addSource(it.updates) { _ ->
                filterEnabledLiveData.value = it.isEnabled()
            }
            subtitle.addSource(it.updates) { _ ->
                subtitle.value = buildFilterSubtitle(this)
            }
        }
        // Sets the values directly, so they match the new filter even before its updates emits
        // anything.
        filterActiveLiveData.value = activeFilter != null
        val newEnabled = activeFilter?.isEnabled() == true
        filterEnabledLiveData.value = newEnabled
        subtitle.value = buildFilterSubtitle(this)
    }

    /**
     * postValue lets this run off the main thread; observers receive the new values later on the
     * main thread.
     */
    override fun refresh() {
        loadStatusLiveData.postValue(layer.loadStatus)
        loadErrorLiveData.postValue(layer.loadError)
    }

    override fun getSubtitle(): MutableLiveData<String> {
        return subtitle
    }

    override fun isVisible() = layer.isVisible
    override fun setVisible(visible: Boolean) {
        layer.isVisible = visible
    }

    /**
     * Only feature layers other than the tracks layer can be deleted, and only when the
     * constructor allowed deletion.
     */
    override fun canDeleteLayer() =
        canDelete && layer is FeatureLayer && layer !is app.tracking2.TracksFeatureLayer

    override val isLoaded get() = layer.loadStatus == LoadStatus.LOADED

    override fun equals(other: Any?): Boolean {
        return other is LayerInfoItem && other.layer == layer
    }

    override fun hashCode(): Int {
        return layer.hashCode()
    }

    companion object {
        /**
         * Returns empty when there is no filter or no values. One value shows the field alias, or
         * the field name when the alias is missing or empty, together with the value's
         * displayName. Two or more values show only the count; for example, 3 values pass 3 as
         * both the quantity and the format argument.
         */
        fun buildFilterSubtitle(item: LayerInfoItem): String {
            val filter = item.activeFilter ?: return ""
            val filterValues = filter.filterValues
            return when (filterValues.size) {
                0 -> ""
                1 -> {
                    // A single filter value shows the field's alias (or name) and the value
                    val fieldEntry = filterValues.entries.first()
                    val fieldName = fieldEntry.key
                    val fieldValue = fieldEntry.value
                    val field = filter.fields
                        .firstOrNull { field -> field.name == fieldName }
                    val fieldAlias = field?.alias?.ifEmpty { null } ?: fieldName
                    item.context.resources.getQuantityString(
                        R.plurals.layer_filters_subtitle,
                        filterValues.size,
                        fieldAlias,
                        fieldValue.displayName
                    )
                }
                else -> item.context.resources.getQuantityString(
                    R.plurals.layer_filters_subtitle,
                    filterValues.size,
                    filterValues.size
                )
            }
        }
    }
}
