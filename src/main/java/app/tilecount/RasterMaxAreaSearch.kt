/*
 * Narrows the raster layer's extent to a sub-extent whose tile count over the counted levels is
 * close to the service's export limit but not above it. search() reads the layer's tile info and
 * export limit once, then loops. Each pass counts tiles for the current envelope, and the count
 * picks a branch that either moves halfway toward a bound or ends the loop. Every candidate keeps
 * maxExtent's center. The size bounds and the last fitting envelope are locals, while the tracking
 * flag lives on the shared estimator.
 */
package app.tilecount

import android.util.Log
import app.util.AppUtils
import solvadex.projectOrNull
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.layers.ArcGISTiledLayer
import com.esri.tilecounter.RasterTileUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext
import logging.Logger
import logging.Logger.LogCategory
import norvino.OfflineAction

internal class RasterMaxAreaSearch(
    private val maxExtent: Envelope,
    private val layer: ArcGISTiledLayer,
    private val estimator: TileCountEstimator
) {

    // Bisects the extent until its tile count lies between 95% of the maximum and the maximum,
    // or until the bisected size stops changing.
    suspend fun search(): Envelope? {
        val scope = CoroutineScope(currentCoroutineContext())
        // Without tile info there are no levels to count, so the search returns null.
        val tileInfo = layer.tileInfo ?: run {
            Logger.log("Skipping downloadable area calculation for ${layer.name} because there is no tileInfo", LogCategory.TileCount)
            return null
        }
        // A missing map service info and a non-positive limit both fall back to 150000 tiles.
        val maxExportTileCount = layer.mapServiceInfo?.let {
            val n = it.maxExportTilesCount
            if (n > 0) n else 150000
        } ?: 150000

        val levelsOfDetail = tileInfo.levelsOfDetail.filter { it.scale >= estimator.scale }
        // Counted levels are those with scale at or above estimator.scale, plus the first level in
        // tileInfo order with a smaller scale, placed first. With scales 1000, 500, 250 and
        // estimator.scale 400, the counted list is 250, 1000, 500.
        val lod = tileInfo.levelsOfDetail.firstOrNull { it.scale < estimator.scale }
        val countedLevels = if (lod != null) listOf(lod) + levelsOfDetail else levelsOfDetail

        var downloadableArea: Envelope? = null
        // maxWidth/maxHeight hold the smallest size known to exceed the limit, or maxExtent's size
        // until one is found. minWidth/minHeight hold the largest size known to fit below the 95%
        // band, starting at zero.
        var areaUnderMaxCount = maxExtent
        var maxWidth = maxExtent.width
        var maxHeight = maxExtent.height
        var minWidth = 0.0
        var minHeight = 0.0
        var index = 1
        var areaCountExceeded = false
        // Most recent envelope counted below the 95% band, returned if shrinking stalls. It stays
        // null when no smaller envelope has fit yet.
        var lastUnderMax: Envelope? = null
        while (!areaCountExceeded) {
            Logger.log("raster tile count (iteration: $index - extent: $areaUnderMaxCount", LogCategory.TileCount)
            // scope is built from the current coroutine context, so the count runs in that same
            // context with no dispatcher switch.
            val tileCount = withContext(scope.coroutineContext) {
                // The envelope is projected into the tile scheme's spatial reference before
                // counting. Without a spatial reference, or when projectOrNull gives null, the
                // unprojected envelope is counted.
                val projected = tileInfo.spatialReference?.let { areaUnderMaxCount.projectOrNull(it)?.extent } ?: areaUnderMaxCount
                RasterTileUtility.computeTileCount(
                    com.esri.tilecounter.Envelope(projected.xMin, projected.xMax, projected.yMin, projected.yMax),
                    countedLevels.map { it.resolution },
                    com.esri.tilecounter.TileInfo(tileInfo.tileWidth, tileInfo.tileHeight)
                )
            }
            Logger.log("Layer: ${layer.name}, tile count: $tileCount, max: $maxExportTileCount", LogCategory.TileCount)
            when {
                tileCount > maxExportTileCount -> {
                    Logger.log("count > max, scaling down area, using mid point from previous min width/height", LogCategory.TileCount)
                    // Because the flag sits on the estimator, the limit event is tracked at most
                    // once per estimator, however many passes exceed the limit.
                    if (!estimator.rasterTileLimitTracked) {
                        OfflineAction.RasterTileLimitExceeded.track()
                        estimator.rasterTileLimitTracked = true
                    }
                    // Shrinking moves halfway toward the largest fitting size. From 1000x800 with
                    // nothing fitting yet, the next try is 500x400.
                    val mid = Envelope(areaUnderMaxCount.center, (areaUnderMaxCount.width + minWidth) / 2, (areaUnderMaxCount.height + minHeight) / 2)
                    // Once halving no longer gives a size strictly between the bounds in both
                    // dimensions, the search stops, and the result may then be null.
                    if ((mid.width <= minWidth || mid.width >= areaUnderMaxCount.width) && (mid.height <= minHeight || mid.height >= areaUnderMaxCount.height)) {
                        // The size can no longer shrink, so the last area under the maximum is used.
                        downloadableArea = lastUnderMax
                        areaCountExceeded = true
                    }
                    // The oversized current size becomes the upper bound for later growth steps.
                    maxWidth = areaUnderMaxCount.width
                    maxHeight = areaUnderMaxCount.height
                    areaUnderMaxCount = mid
                }
                (tileCount.toDouble() > (maxExportTileCount * .95)) -> {
                    // downloadableArea is still null here, because each branch that sets it also
                    // ends the loop. Example: 500x400 fits, growth tries 750x600, which exceeds,
                    // then 625x500 lands in the band and is kept.
                    downloadableArea = AppUtils.getSmallerEnvelope(areaUnderMaxCount, downloadableArea)
                    areaCountExceeded = true
                }
                // On the first pass areaUnderMaxCount is maxExtent itself, so a fitting full
                // extent goes to the else branch instead of growing.
                areaUnderMaxCount != maxExtent -> {
                    Logger.log("count < max, scaling up area, using mid point from previous max width/height", LogCategory.TileCount)
                    minWidth = areaUnderMaxCount.width
                    minHeight = areaUnderMaxCount.height
                    lastUnderMax = areaUnderMaxCount
                    // Growth moves halfway toward the smallest oversized size, e.g. from 500x400
                    // with bound 1000x800 to 750x600.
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
                    // The full maxExtent needs at most 95% of the limit, so it is returned without
                    // narrowing.
                    downloadableArea = AppUtils.getSmallerEnvelope(areaUnderMaxCount, downloadableArea)
                    areaCountExceeded = true
                }
            }
            index++
        }
        return downloadableArea
    }
}
