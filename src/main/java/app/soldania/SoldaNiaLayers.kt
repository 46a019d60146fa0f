package app.soldania

import android.content.Context
import com.esri.arcgisruntime.data.FeatureCollection
import com.esri.arcgisruntime.data.FeatureCollectionTable
import com.esri.arcgisruntime.data.Field
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.layers.FeatureCollectionLayer
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork
import kotlinx.coroutines.CoroutineScope

/** The kinds of utility network overlays: connectivity lines and structural attachments. */
object SoldaNiaLayerType {
    enum class LayerKind { Connectivity, Attachment }
}

/**
 * The utility network overlays of a map: one feature collection layer whose first table shows
 * connectivity associations and whose second shows attachments, each kept up to date with the
 * visible area by its [SoldaNiaLayerController].
 */
class SoldaNiaLayers(
    map: ArcGISMap,
    network: UtilityNetwork,
    getVisibleArea: Function0<*>,
    coroutineScope: CoroutineScope,
    context: Context
) {
    val layer = FeatureCollectionLayer(
        FeatureCollection(listOf(associationTable(map), associationTable(map)))
    )

    val connectivity = SoldaNiaLayerController(network, layer, SoldaNiaLayerType.LayerKind.Connectivity, { getVisibleArea() as? Polygon }, coroutineScope, context)
    val attachments = SoldaNiaLayerController(network, layer, SoldaNiaLayerType.LayerKind.Attachment, { getVisibleArea() as? Polygon }, coroutineScope, context)
    val controllers = listOf(connectivity, attachments)
    /** The connectivity overlay, as the map's navigation listener reads it. */
    @JvmField val primaryLayer: Lazy<SoldaNiaLayerController> = lazyOf(connectivity)
    /** The attachment overlay, as the map's navigation listener reads it. */
    @JvmField val secondaryLayer: Lazy<SoldaNiaLayerController> = lazyOf(attachments)

    /** Refreshes both overlays for the current visible area. */
    fun update() = controllers.forEach { it.update() }

    private companion object {
        fun associationTable(map: ArcGISMap) = FeatureCollectionTable(
            listOf(Field("NetworkID", "NetworkID", Field.Type.TEXT, true, true, 64, null)),
            GeometryType.POLYLINE,
            map.spatialReference
        )
    }
}

/** A named trace query: the trace configurations of [soldaNia] that [map] offers. */
class NamedTracesQuery(val map: ArcGISMap, val soldaNia: UtilityNetwork)
