/*
 * Mirrors utility network associations of one kind, connectivity or attachment, into a feature
 * collection table covering slightly more than the visible map area. update() either clears the
 * table when disabled, or launches one job that loads the network, fetches associations in the
 * enlarged extent and reconciles the table. Features are matched to associations by their
 * NetworkID attribute. lastExtent skips a repeat fetch for an unchanged extent, and each new
 * update cancels the previous job.
 */
package app.soldania

import android.content.Context
import solvadex.addFeature
import solvadex.awaitLoad
import solvadex.deleteFeature
import solvadex.deleteFeatures
import solvadex.getAssociations
import app.dialog.host.Result
import app.utils.expand as scaledBy
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureCollectionTable
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.layers.FeatureCollectionLayer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SoldaNiaLayerController(
    val network: UtilityNetwork,
    layer: FeatureCollectionLayer,
    val layerType: SoldaNiaLayerType.LayerKind,
    private val getVisibleArea: () -> Polygon?,
    private val coroutineScope: CoroutineScope,
    context: Context
) {

    val title = context.getString(
        if (layerType == SoldaNiaLayerType.LayerKind.Connectivity) {
            R.string.network_connections_title
        } else {
            R.string.network_attachments_title
        }
    )

    /**
     * Read only by update(), so changing it has no effect until the next update() call.
     */
    @JvmField
    var enabled = false

    /**
     * Connectivity uses the collection's first table and attachments use the second.
     */
    val table = layer.featureCollection
        .tables[if (layerType == SoldaNiaLayerType.LayerKind.Connectivity) 0 else 1] as FeatureCollectionTable

    /**
     * Set only after associations are fetched successfully, so a failed or cancelled fetch is
     * retried on the next update with the same extent.
     */
    private var lastExtent: Envelope? = null

    private var updateJob: Job? = null

    fun update() {
        if (!enabled) {
            // The clearing runs in its own coroutine, not updateJob, so the cancel below does not
            // stop it.
            coroutineScope.launch {
                deleteAllFeatures()
            }
            updateJob?.cancel()
            updateJob = null
            lastExtent = null
            return
        }

        val extent = getVisibleArea()?.extent ?: return
        // Slightly larger than the visible area
        val extentBuffer = extent.scaledBy(1.3)

        if (lastExtent == extentBuffer) {
            return
        }

        // Reset before relaunching so that, if the new job is cancelled before it finishes, the
        // next update does not skip the fetch.
        lastExtent = null
        updateJob?.cancel()
        updateJob = coroutineScope.launch {
            addFeatures(extentBuffer)
        }
    }

    private suspend fun addFeatures(extent: Envelope) = withContext(Dispatchers.IO) {
        network.awaitLoad()
        if (network.loadStatus != LoadStatus.LOADED) {
            deleteAllFeatures()
            return@withContext
        }

        val associationType = if (layerType == SoldaNiaLayerType.LayerKind.Connectivity) {
            UtilityAssociationType.CONNECTIVITY
        } else {
            UtilityAssociationType.ATTACHMENT
        }

        val result = network.getAssociations(extent, associationType)
        if (result is Result.Failure) {
            deleteAllFeatures()
            return@withContext
        }
        // Any result other than Success or Failure leaves the table as it is.
        if (result !is Result.Success) {
            return@withContext
        }

        val associations = result.value
        lastExtent = extent

        // Starts as the IDs of all associations that have geometry. After the loop it holds only
        // IDs with no matching feature. For example, with associations A and B plus C without
        // geometry, and table features B and D, the set ends as {A}.
        val missingIds = associations.mapNotNull {
            if (it.geometry != null) it.globalId.toString() else null
        }.toMutableSet()

        // Keep features whose association is still present; drop those that left the extent
        for (feature in table) {
            val networkId = feature.attributes["NetworkID"] as? String ?: continue
            if (missingIds.contains(networkId)) {
                missingIds.remove(networkId)
                continue
            }
            // A feature with no current association is kept while it still intersects the extent
            // and deleted once it lies outside.
            if (!GeometryEngine.intersects(feature.geometry, extent)) {
                deleteFeature(feature)
            }
        }

        // Only associations whose IDs are still in the set are added, and those all have geometry.
        associations.filter {
            missingIds.contains(it.globalId.toString())
        }.forEach { association ->
            addFeature(association.geometry, association.globalId.toString())
        }
    }

    private suspend fun deleteAllFeatures() = withContext(Dispatchers.IO) {
        table.deleteFeatures(table)
    }

    private suspend fun deleteFeature(feature: Feature) = withContext(Dispatchers.IO) {
        table.deleteFeature(feature)
    }

    /**
     * The NetworkID attribute is the key that the reconcile loop reads to match features to
     * associations.
     */
    private suspend fun addFeature(geometry: Geometry, networkId: String) = withContext(Dispatchers.IO) {
        val feature = table.createFeature(
            mapOf(
                "NetworkID" to networkId
            ),
            geometry
        )
        table.addFeature(feature)
    }
}
