package solvadex

import app.dialog.host.Result
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.EnvelopeBuilder
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.ArcGISTiledLayer
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.GroupLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncTask
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork
import kotlinx.coroutines.CancellationException

/**
 * Returns the union of all the full extents of the layers which are supplied.
 *
 * @returns null if no extents exist.
 */
fun List<Layer>.unionExtents(): Geometry? =
    map { it.fullExtent }
        .fold(null) { acc: Geometry?, envelope ->
            if (envelope == null) acc
            else acc?.let {
                // Null extents are skipped, and the first non-null extent starts the accumulator;
                // later extents are projected into its spatial reference before the union.
                val formattedEnvelope = if (envelope.spatialReference != it.spatialReference)
                    GeometryEngine.project(envelope, it.spatialReference) as? Envelope
                else envelope
                GeometryEngine.union(it, formattedEnvelope)
            } ?: envelope
        }


/**
 * @returns a list of [FeatureLayer] that are flattened and includes all layers in the
 * map's operational layers (including layers in group layers), baseLayers and reference layers.
 */
fun ArcGISMap.getFeatureLayers(): ArrayList<FeatureLayer> =
    getAllLayersIncludingBasemap()
        .filterIsInstance<FeatureLayer>()
        .let { it as ArrayList<FeatureLayer> }

/**
 * @returns a list of [Layer] that are flattened and includes all layers in the
 * map's operational layers (including layers in group layers), baseLayers and reference layers.
 */
fun ArcGISMap.getAllLayersIncludingBasemap(): ArrayList<Layer> {
    // Order is flattened operational layers, then base layers, then reference layers; base and
    // reference layers are added as they are, without descending into group layers.
    val result = this.getFlattenedOperationalLayers() + this.basemap.baseLayers
    return (result + this.basemap.referenceLayers) as ArrayList<Layer>
}

/**
 * Returns a flattened list of all operational layers,
 * including any layers that are nested within of
 * operational layers that are group layers
 */
fun ArcGISMap.getFlattenedOperationalLayers(): java.util.ArrayList<Layer> =
    operationalLayers.flatMap { getLeafLayers(it) }
        .let { it as ArrayList<Layer> }

/**
 * @returns a list of [ArcGISTiledLayer] that are flattened
 */
fun ArcGISMap.getTiledLayers(): ArrayList<Layer> =
    getFlattenedOperationalLayers()
        .filterIsInstance<ArcGISTiledLayer>()
        .let { it as ArrayList<Layer> }

/**
 * @returns a list of [ArcGISVectorTiledLayer] that are flattened
 */
fun ArcGISMap.getVectorTiledLayers(): ArrayList<Layer> =
    getFlattenedOperationalLayers()
        .filterIsInstance<ArcGISVectorTiledLayer>()
        .let { it as ArrayList<Layer> }

/**
 * Return the union of the non-empty full extents of the base layers and the flattened
 * operational layers of the map, projected to its spatial reference. If the spatial
 * reference is null, then returns null.
 *
 */
fun ArcGISMap.getMapExtent(): Envelope? {
    // Without a map spatial reference there is nothing to project into, so the result is null.
    val spatialReference = spatialReference ?: return null

    // Layers with no extent or an empty one are dropped, as are projections that do not yield an
    // Envelope.
    val baseExtentEnvelopes =
        basemap.baseLayers.mapNotNull { it.fullExtent?.takeIf { extent -> !extent.isEmpty } }
            .mapNotNull { GeometryEngine.project(it, spatialReference) as? Envelope }

    // Extents of layers nested in group layers are included because the flattened list is used.
    val operationalExtentEnvelopes =
        getFlattenedOperationalLayers().mapNotNull { it.fullExtent?.takeIf { extent -> !extent.isEmpty } }
            .mapNotNull { GeometryEngine.project(it, spatialReference) as? Envelope }

    // Get the union of all the extents
    val builder = EnvelopeBuilder(spatialReference)
    // Combine all the extents together, using the same spatial reference
    (baseExtentEnvelopes + operationalExtentEnvelopes).map { builder.unionOf(it) }
    // Every extent was projected to the builder's spatial reference, so unionOf combines them
    // without further projection.
    return builder.extent
}

/**
 * Returns a list of named trace configurations from a given
 * utility network parented from this map.
 *
 */
suspend fun ArcGISMap.getNamedTraceConfigurationsFromSoldaNia(soldaNia: UtilityNetwork): Result<List<UtilityNamedTraceConfiguration>, Exception> =
    try {
        Result.Success(getNamedTraceConfigurationsFromSoldaNiaAsync(soldaNia).await())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }

/**
 * Returns true if this map supports scheduled updates for features.
 */
suspend fun ArcGISMap.isScheduledUpdatesSupported(): Boolean {
    // The map is loaded before the sync task is built from it, and the task before its
    // updateCapabilities are read.
    this.awaitLoad()
    val syncTask = OfflineMapSyncTask(this)
    syncTask.awaitLoad()
    val capabilities = syncTask.updateCapabilities
    return capabilities.isSupportsScheduledUpdatesForFeatures
}

/**
 * Returns the tiled layers among the basemap's base layers and the map's
 * top-level operational layers.
 */
fun ArcGISMap.getAllTiledLayers(): ArrayList<Layer> =
    basemap.baseLayers.filter { it is ArcGISTiledLayer }
        .plus(
            operationalLayers.filterIsInstance<ArcGISTiledLayer>()
        ).let { it as ArrayList<Layer> }

/**
 * Returns the vector tiled layers in the map
 */
fun ArcGISMap.getAllVectorTiledLayers(): ArrayList<Layer> =
    basemap.baseLayers.filter { it is ArcGISVectorTiledLayer }
        .plus(
            operationalLayers.filterIsInstance<ArcGISVectorTiledLayer>()
        ).let { it as ArrayList<Layer> }

/**
 * A null point, or one that normalizing does not return as a Point, is never within the map;
 * operational layer extents are checked only when the point lies outside the basemap extents.
 */
fun ArcGISMap.isPointWithinMap(point: Point?): Boolean {
    point?.let {
        // Normalizing wraps the point's longitude into the central meridian range, so a point
        // panned past the antimeridian can still fall inside an extent.
        val normalizedPoint =
            GeometryEngine.normalizeCentralMeridian(it) as? Point ?: return false
        // check it against the union of the basemap extents
        val isWithinBasemapExtents = basemap.baseLayers?.let {
            val basemapExtent = it.unionExtents() ?: return@let false
            // The point is projected into the extent's spatial reference so contains compares both
            // in one reference.
            GeometryEngine.contains(basemapExtent, GeometryEngine.project(normalizedPoint, basemapExtent.spatialReference))
        } ?: false
        // if the point is not within the basemap, then check it against
        // the map's operational layers
        if (!isWithinBasemapExtents) {
            // Also false when no operational layer has an extent.
            this.getFlattenedOperationalLayers().unionExtents()?.let { operationalLayersExtent ->
                return GeometryEngine.contains(
                    operationalLayersExtent,
                    GeometryEngine.project(normalizedPoint, operationalLayersExtent.spatialReference)
                )
            } ?: return false
        }
        return true
    } ?: return false
}

/**
 * Returns whether or not the geometry intersects
 * within the map area.
 *
 * @param geometry the geometry to check intersection with
 */
fun ArcGISMap.intersectsMap(geometry: Geometry): Boolean {
    // check it against the union of the basemap extents
    val intersectsBasemap = this.basemap.baseLayers?.let {
        // With no base layer extent the basemap test is false, and the operational layers decide.
        val basemapExtent = it.unionExtents() ?: return@let false
        GeometryEngine.intersects(
            basemapExtent,
            GeometryEngine.project(geometry, basemapExtent.spatialReference)
        )
    } ?: false
    if (intersectsBasemap) return true
    // otherwise check it against the union of the operational layer extents
    val operationalLayersExtent = this.getFlattenedOperationalLayers().unionExtents() ?: return false
    return GeometryEngine.intersects(
        operationalLayersExtent,
        GeometryEngine.project(geometry, operationalLayersExtent.spatialReference)
    )
}

/**
 * @return a list of all the leaf layers (those which aren't [GroupLayer]) of [layer],
 * even if they aren't visible.
 */
fun getLeafLayers(layer: Layer): Collection<Layer> =
    // If it's a GroupLayer, descend the tree
    if (layer is GroupLayer) layer.layers.flatMap { getLeafLayers(it) }
    // If this layer is itself a leaf layer, return a list of just itself
    else listOf(layer)

/**
 * @return a list of all the visible leaf layers. If this is a leaf layer
 * visible is false, then the list will be empty, otherwise it will contain
 * this layer.
 */
fun getVisibleLeafLayers(layer: Layer): Collection<Layer> =
    if (!layer.isVisible) emptyList()
    else if (layer is GroupLayer) layer.layers.flatMap { getVisibleLeafLayers(it) }
    else listOf(layer)
