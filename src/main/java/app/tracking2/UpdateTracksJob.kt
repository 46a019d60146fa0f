/*
 * Queries a feature layer and redraws the overlay with track segments, each tagged with its course
 * in degrees. On success, every polyline is split by the helper at a 75-metre step within the
 * polygon's extent, and the new graphics are added before the old ones are removed. On failure the
 * overlay is cleared unless a route job is still running.
 */
package app.tracking2

import solvadex.await
import app.dialog.host.Result
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.LinearUnit
import com.esri.arcgisruntime.geometry.LinearUnitId
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateTracksJob(
    private val layer: FeatureLayer,
    private val parameters: QueryParameters,
    private val overlay: GraphicsOverlay,
    private val polygon: Polygon,
    private val helper: TracksLayerHelper,
) {
    suspend fun run() {
        val result = layer.featureTable.queryFeaturesAsync(parameters).await()
        when (result) {
            is Result.Success -> {
                // the current graphics are removed only after the new ones were added
                val oldGraphics = overlay.graphics.toList()
                // Without a linear unit the step length cannot be expressed, so the job returns
                // and the overlay keeps its current graphics.
                val unit = polygon.spatialReference?.unit as? LinearUnit ?: return
                // 75 metres in the polygon's unit, for example about 246 when the unit is feet.
                val distance =
                    unit.convertFrom(
                        LinearUnit(LinearUnitId.METERS),
                        75.0,
                    )
                val trackGraphics =
                    withContext(Dispatchers.Default) {
                        // Features whose geometry is not a Polyline are skipped; each new batch is
                        // put in front of the accumulator, so later features' segments come first.
                        result.value.fold(emptyList<Graphic>()) { acc, feature ->
                            val track = feature.geometry as? Polyline ?: return@fold acc
                            val segments =
                                helper.interpolateSegments(
                                    track,
                                    distance,
                                    polygon.extent,
                                )
                            withContext(Dispatchers.Default) {
                                segments.map {
                                    // The second value of each pair is an angle in radians, turned
                                    // into degrees for the course attribute.
                                    Graphic(
                                        it.first,
                                        mapOf("course" to Math.toDegrees(it.second)),
                                    )
                                }
                            } + acc
                        }
                    }
                overlay.graphics.addAll(trackGraphics)
                overlay.graphics.removeAll(oldGraphics)
            }
            is Result.Failure -> {
                // The condition is true when there is no route job or it has finished, so graphics
                // are only cleared then.
                if (helper.routeJob?.isCompleted != false) {
                    overlay.graphics.clear()
                }
            }
        }
    }
}
