/*
 * Presents the tracks layer helper as one LayerInfo entry whose load status shows whether a
 * TracksFeatureLayer is among the map's operational layers. Until one appears, a list listener
 * waits for it, marks the entry LOADED and removes itself. Visibility is read from the lines layer
 * and written to both the lines layer and the direction arrows overlay. Both filter flags are
 * fixed at true, and there is no loadable.
 */
package app.layers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import solvadex.queryExtent
import app.dialog.host.getOrNull
import app.tracking2.TracksFeatureLayer
import app.tracking2.TracksLayerHelper
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.util.ListChangedEvent
import com.esri.arcgisruntime.util.ListChangedListener

class TracksLayerInfoItem(private val tracksLayer: TracksLayerHelper, private val map: ArcGISMap) : LayerInfo(
    id = 0,
    scope = null
) {
    /**
     * The name is captured once and stays empty if the helper has no layers at construction time.
     */
    private val name = tracksLayer.layers?.linesLayer?.name ?: ""
    private val loadStatusLiveData = MutableLiveData(LoadStatus.LOADING)
    override val loadStatus = loadStatusLiveData

    private val errorLiveData = MutableLiveData<ArcGISRuntimeException?>(null)
    override val loadError = errorLiveData

    override val uri = ""

    private val filterActiveLiveData = MutableLiveData(true)
    override val filterActive = filterActiveLiveData

    /**
     * Exposed as read-only LiveData and fixed at true.
     */
    override val filterEnabled = MutableLiveData(true) as LiveData<Boolean>

    init {
        if (containsTracksLayer())
            loadStatus.value = LoadStatus.LOADED
        else
            map.operationalLayers.addListChangedListener(object : ListChangedListener<Layer> {
                override fun listChanged(event: ListChangedEvent<Layer>?) {
                    if (containsTracksLayer()) {
                        // Removes itself through the event source, so it stops firing after the
                        // first match.
                        event?.source?.removeListChangedListener(this)
                        loadStatusLiveData.value = LoadStatus.LOADED
                    }
                }
            })
    }

    override val isVisibilityToggleable: Boolean
        get() = true

    /**
     * Queries the lines table's extent with default query parameters. Returns null when the helper
     * has no layers or the query does not succeed.
     */
    override suspend fun getExtent(): Envelope? {
        val table = tracksLayer.layers?.linesLayer?.featureTable ?: return null
        val queryParams = QueryParameters()
        return table.queryExtent(queryParams).getOrNull()
    }

    override fun getName(): String {
        return name
    }

    override fun getLoadable(): Loadable? {
        return null
    }

    override fun canDeleteLayer() = false

    override fun isVisible(): Boolean = tracksLayer.layers?.linesLayer?.isVisible ?: false

    override fun setVisible(visible: Boolean) {
        tracksLayer.layers?.let { layers ->
            layers.linesLayer.isVisible =  visible
            layers.directionArrowsOverlay.isVisible = visible
        }
    }

    /**
     * Can set the status back to LOADING if the tracks layer has since left the map. The listener
     * from init is not added again.
     */
    override fun refresh() {
        loadStatusLiveData.value = if (containsTracksLayer()) LoadStatus.LOADED else LoadStatus.LOADING
    }

    fun containsTracksLayer() = map.operationalLayers.any { it is TracksFeatureLayer }
}
