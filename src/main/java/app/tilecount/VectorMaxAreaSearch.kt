/*
 * Narrows a vector tiled layer's extent to a sub-extent whose tile count at one level of detail is
 * close to the given maxTileCount but not above it. The loop moves each candidate's size halfway
 * toward the last too-big or last fitting size and always keeps maxExtent's center. The caller
 * passes in the level, tile info and tile map, and each pass hands them to VectorTileUtility
 * unchanged. The estimator carries a flag shared across searches, so the limit event is tracked at
 * most once.
 */
package app.tilecount

import android.util.Log
import app.util.AppUtils
import com.esri.arcgisruntime.arcgisservices.LevelOfDetail
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer
import com.esri.tilecounter.VectorTileInfo
import com.esri.tilecounter.VectorTileMap
import com.esri.tilecounter.VectorTileUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext
import logging.Logger
import logging.Logger.LogCategory
import norvino.OfflineAction

internal class VectorMaxAreaSearch(
    private val maxExtent: Envelope,
    private val layer: ArcGISVectorTiledLayer,
    private val maxTileCount: Int,
    private val estimator: TileCountEstimator,
    private val detail: LevelOfDetail,
    private val info: VectorTileInfo,
    private val map: VectorTileMap
) {

    // Bisects the extent until its tile count lies between 95% of the maximum and the maximum,
    // or until the bisected size stops changing.
    suspend fun search(): Envelope? {
        var downloadableArea: Envelope? = null
        // maxWidth/maxHeight bound sizes known to be too big (or maxExtent's size before any count
        // exceeds). minWidth/minHeight bound sizes known to fit, starting at zero.
        var areaUnderMaxCount = maxExtent
        var maxWidth = maxExtent.width
        var maxHeight = maxExtent.height
        var minWidth = 0.0
        var minHeight = 0.0
        var index = 1
        var areaCountExceeded = false
        // Last envelope counted below the 95% band. It is returned if shrinking stalls and stays
        // null until some smaller envelope fits.
        var lastUnderMax: Envelope? = null
        while (!areaCountExceeded) {
            Logger.log("vector tile count (iteration: $index - extent: $areaUnderMaxCount)", LogCategory.TileCount)
            // The scope is rebuilt each pass from the current coroutine context, so the count runs
            // in the caller's context.
            val scope = CoroutineScope(currentCoroutineContext())
            val tileCount = withContext(scope.coroutineContext) {
                // Unlike the raster search, the envelope's coordinates go to the counter as they
                // are, with no projection, and only detail.level is counted.
                VectorTileUtility.computeTileCount(
                    com.esri.tilecounter.Envelope(areaUnderMaxCount.xMin, areaUnderMaxCount.xMax, areaUnderMaxCount.yMin, areaUnderMaxCount.yMax),
                    detail.level,
                    info,
                    map
                )
            }
            Logger.log("Layer: ${layer.name}, tile count: $tileCount, max: $maxTileCount", LogCategory.TileCount)
            when {
                tileCount > maxTileCount -> {
                    Logger.log("count > max, scaling down area, using mid point from previous min width/height", LogCategory.TileCount)
                    // The flag lives on the estimator, so repeated passes over the limit track the
                    // event only once.
                    if (!estimator.vectorTileLimitTracked) {
                        OfflineAction.VectorTileLimitExceeded.track()
                        estimator.vectorTileLimitTracked = true
                    }
                    // Halfway toward the largest fitting size: from 1000x800 with nothing fitting
                    // yet, the next try is 500x400.
                    val mid = Envelope(areaUnderMaxCount.center, (areaUnderMaxCount.width + minWidth) / 2, (areaUnderMaxCount.height + minHeight) / 2)
                    // When halving can no longer produce a size strictly inside the bounds for
                    // both width and height, the loop ends with lastUnderMax, possibly null.
                    if ((mid.width <= minWidth || mid.width >= areaUnderMaxCount.width) && (mid.height <= minHeight || mid.height >= areaUnderMaxCount.height)) {
                        // The size can no longer shrink, so the last area under the maximum is used.
                        downloadableArea = lastUnderMax
                        areaCountExceeded = true
                    }
                    maxWidth = areaUnderMaxCount.width
                    maxHeight = areaUnderMaxCount.height
                    areaUnderMaxCount = mid
                }
                (tileCount.toDouble() > (maxTileCount * .95)) -> {
                    // downloadableArea is still null here, since every branch that assigns it also
                    // ends the loop.
                    downloadableArea = AppUtils.getSmallerEnvelope(areaUnderMaxCount, downloadableArea)
                    areaCountExceeded = true
                }
                // The first pass compares maxExtent with itself, so a fitting full extent falls to
                // the else branch instead of growing.
                areaUnderMaxCount != maxExtent -> {
                    Logger.log("count < max, scaling up area, using mid point from previous max width/height", LogCategory.TileCount)
                    minWidth = areaUnderMaxCount.width
                    minHeight = areaUnderMaxCount.height
                    lastUnderMax = areaUnderMaxCount
                    // Halfway toward the oversized bound: from 500x400 with bound 1000x800, the
                    // next try is 750x600.
                    val mid = Envelope(areaUnderMaxCount.center, (areaUnderMaxCount.width + maxWidth) / 2, (areaUnderMaxCount.height + maxHeight) / 2)
                    if ((mid.width <= areaUnderMaxCount.width || mid.width >= maxWidth) && (mid.height <= areaUnderMaxCount.height || mid.height >= maxHeight)) {
                        // The size can no longer grow, so the current area under the maximum is used.
                        downloadableArea = areaUnderMaxCount
                        areaCountExceeded = true
                    }
                    areaUnderMaxCount = mid
                }
                else -> {
                    Logger.log("initial area requires < maxExportTileCount", LogCategory.TileCount)
                    // The full maxExtent fits within 95% of maxTileCount, so it is returned as is.
                    downloadableArea = AppUtils.getSmallerEnvelope(areaUnderMaxCount, downloadableArea)
                    areaCountExceeded = true
                }
            }
            index++
        }
        return downloadableArea
    }
}
