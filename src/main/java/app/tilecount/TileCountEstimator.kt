/*
 * Estimates the largest area around a map extent whose tiles every raster and vector tiled layer
 * can export at the current scale. initialize must run before downloadableArea: it stores the
 * portal and map, loads the map and each basemap and operational layer, and then fetches each
 * vector tiled layer's service info and tile map at the same time, keyed by source name. Tile maps
 * come from a file cache when one can be read; otherwise they are requested through the portal and
 * written back to the cache. downloadableArea runs one search per layer against the scale field
 * and keeps the smallest area found.
 */
package app.tilecount

import solvadex.getAllTiledLayers
import solvadex.getAllVectorTiledLayers
import solvadex.load
import solvadex.await
import app.util.getSourceName
import app.util.getTileMapUri
import com.esri.arcgisruntime.arcgisservices.LevelOfDetail
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.layers.ArcGISTiledLayer
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.portal.Portal
import com.esri.tilecounter.VectorTileInfo
import com.esri.tilecounter.VectorTileMap
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject

class TileCountEstimator(cacheDir: String) {

    /**
     * These defaults are also what fetchTileInfo returns when there is no URI, no response or an
     * error, so a failed fetch still stores an entry with zero rows and columns and no levels.
     */
    data class VectorTileServiceInfo(val numRows: Int = 0, val numColumns: Int = 0, val maxExportTilesCount: Int = 10000,
        val originX: Double = -20037508.342787, val originY: Double = 20037508.342787, val levels: List<LevelOfDetail> = emptyList())

    // <portal> is used to fetch layer tile info/vector tile maps.
    lateinit var portal: Portal
    lateinit var arcgisMap: ArcGISMap

    /**
     * Set only after the map and all its layers have loaded; a failed load in initialize leaves it
     * false.
     */
    var initialized = false

    // The tile limit events are tracked once per estimator.
    var vectorTileLimitTracked = false
    var rasterTileLimitTracked = false

    /**
     * Both maps are keyed by layer source name, so layers that share a source name share one entry
     * and the last write wins.
     */
    private val tileInfos = mutableMapOf<String, VectorTileServiceInfo>()
    private val tileMaps = mutableMapOf<String, VectorTileMap>()

    /**
     * Compared in downloadableArea with each level's scale to choose the vector level of detail.
     */
    var scale = 0.0

    private var layersReady = false
    private var mapReady = false

    // Used as storage for vector tile maps.
    private val tileCache = TileCache(cacheDir)

    companion object {
        // Keys that are missing fall back to the same values as the data class defaults. Entries
        // in "lods" that are not objects are dropped, so a list of three entries where one is a
        // number gives two levels.
        private fun parseTileInfo(tileInfoJsonStr: String): VectorTileServiceInfo {
            val responseJson = JSONObject(tileInfoJsonStr)
            val tileInfo = JSONObject(responseJson.optString("tileInfo"))
            val numRows = tileInfo.optInt("rows", 0)
            val numCols = tileInfo.optInt("cols", 0)
            val maxExportTilesCount = responseJson.optInt("maxExportTilesCount", 10000)
            // The scheme's origin and levels, for counting the tiles of an area.
            val origin = tileInfo.optJSONObject("origin")
            val lods = tileInfo.optJSONArray("lods")
            val levels = (0 until (lods?.length() ?: 0)).mapNotNull { lods?.optJSONObject(it) }.map {
                LevelOfDetail(it.optInt("level"), it.optDouble("resolution"), it.optDouble("scale"))
            }
            return VectorTileServiceInfo(numRows, numCols, maxExportTilesCount,
                origin?.optDouble("x", -20037508.342787) ?: -20037508.342787,
                origin?.optDouble("y", 20037508.342787) ?: 20037508.342787, levels)
        }
    }

    /**
     * Fails only on map or layer load errors. Vector info fetching never fails it, because those
     * fetches fall back to defaults or null.
     */
    suspend fun initialize(portal: Portal, currentMap: ArcGISMap): Boolean {
        this.portal = portal
        arcgisMap = currentMap
        val load = loadMap(currentMap)
        if (!load) return false
        if (!loadMapLayers(currentMap)) return false
        loadVectorTileServicesInfo()
        initialized = true
        return true
    }

    private suspend fun loadMap(currentMap: ArcGISMap): Boolean {
        return try {
            currentMap.load()
            true
        } catch (throwable: Throwable) {
            false
        }
    }

    /**
     * Returns false at once if any layer already reports FAILED_TO_LOAD; otherwise it loads every
     * layer concurrently as a child of newJob.
     */
    private suspend fun loadMapLayers(currentMap: ArcGISMap): Boolean {
        var allLayersLoaded = true

        val basemapLayers = currentMap.basemap.baseLayers
        if (basemapLayers.any { it.loadStatus == LoadStatus.FAILED_TO_LOAD }) return false

        val operationalLayers = currentMap.operationalLayers
        if (operationalLayers.any { it.loadStatus == LoadStatus.FAILED_TO_LOAD }) return false

        val newJob = Job()
        // Every load runs as a child of newJob, so cancelling newJob cancels every sibling load
        // still running.
        val loadJobsScope = CoroutineScope(coroutineContext + newJob)
        val basemapLayerJobs = basemapLayers.map { basemapLayer ->
            loadJobsScope.launch {
                try {
                    basemapLayer.load()
                } catch (cancellation: CancellationException) {
                    // Cancellation is not treated as a load failure.
                } catch (throwable: Throwable) {
                    // The flag is only ever set to false, so the order in which concurrent
                    // failures arrive does not change the result. The cancellation that follows
                    // stops the other loads, and their CancellationException is caught above
                    // without clearing the flag.
                    allLayersLoaded = false
                    newJob.cancel()
                }
            }
        }
        val operationalLayerJobs = operationalLayers.map { operationalLayer ->
            loadJobsScope.launch {
                try {
                    operationalLayer.load()
                } catch (cancellation: CancellationException) {
                    // Cancellation is not treated as a load failure.
                } catch (throwable: Throwable) {
                    allLayersLoaded = false
                    newJob.cancel()
                }
            }
        }
        // A bare Job stays active until complete() is called. Calling it here lets join return
        // once every child has finished, instead of suspending forever.
        newJob.complete()
        newJob.join()
        return allLayersLoaded
    }


    /**
     * Each vector tiled layer gets two concurrent tasks, one for the tile service info and one for
     * the tile map. coroutineScope returns only after all of them finish.
     */
    private suspend fun loadVectorTileServicesInfo() {
        val vectorTiledLayers = arcgisMap.getAllVectorTiledLayers().filterIsInstance<ArcGISVectorTiledLayer>()
        if (vectorTiledLayers.isEmpty()) return

        val jobs = mutableListOf<Deferred<Unit>>()
        coroutineScope {
            vectorTiledLayers.forEach { vectorTiledLayer ->
                val sourceName = vectorTiledLayer.getSourceName()

                async {
                    val tileServiceInfo = fetchTileInfo(vectorTiledLayer)
                    tileInfos[sourceName] = tileServiceInfo
                }.also { jobs.add(it) }

                async {
                    val tileMap = fetchTileMap(vectorTiledLayer)
                    if (tileMap != null) {
                        // A layer whose map could not be had gets no entry, and downloadableArea
                        // then skips it.
                        tileMaps[sourceName] = tileMap
                    }
                }.also { jobs.add(it) }
            }
        }
        jobs.joinAll()
    }


    private suspend fun fetchTileInfo(vectorTile: ArcGISVectorTiledLayer): VectorTileServiceInfo {
        val url = vectorTile.sourceInfo?.uri ?: return VectorTileServiceInfo()
        return try {
            portal.sendRequestAsync(url).await()?.let {
                parseTileInfo(it)
            } ?: VectorTileServiceInfo()
        } catch (throwable: Throwable) {
            Logger.log("fetching tile info failed: $throwable",
                category = Logger.LogCategory.TileCount
            )
            VectorTileServiceInfo()
        }
    }

    /**
     * Returns null when the layer has no tile map URI, or when the request fails or returns
     * nothing.
     */
    private suspend fun fetchTileMap(vectorTile: ArcGISVectorTiledLayer): VectorTileMap? {
        val url = vectorTile.getTileMapUri()?.toString() ?: return null
        val targetFilePath = tileCache.fileFor(vectorTile)

        // read from cache
        targetFilePath?.also {
            val file = File(it)
            // A cached file that can't be read or parsed is ignored, and the map is fetched again.
            if (file.exists()) {
                val readTile = runCatching {
                    val jsonString = FileReader(file).use { it.readText() }
                    VectorTileMap(jsonString.toByteArray())
                }.getOrNull()
                if (readTile != null) return readTile
            }
        }

        // otherwise fetch
        val responseString = try {
            // A response that is not a String fails the cast, is logged and treated as null.
            portal.sendRequestAsync(url).await() as String?
        } catch (throwable: Throwable) {
            Logger.log("Fetching tile map failed $throwable", Logger.LogCategory.TileMap)
            null
        } ?: return null

        // and write to cache
        tileCache.fileFor(vectorTile)?.also { targetPath ->
            try {
                val directory = File(tileCache.cacheDir)
                val directoryExists = if (!directory.exists())
                    runCatching { directory.mkdirs() }.getOrDefault(false)
                else true

                if (!directoryExists) return@also

                val file = File(targetPath)
                val fileDeleted = if (file.exists())
                    runCatching { file.delete() }.getOrDefault(false)
                else true

                if (!fileDeleted) return@also

                // Under the JVM's normal-exit rule, the cached file lasts only as long as this
                // process.
                file.deleteOnExit()
                FileWriter(file).use {
                    it.write(responseString)
                }
            } catch (throwable: Throwable) {
            }
        }
        return VectorTileMap(responseString.toByteArray())
    }

    /**
     * The largest area around the extent's center, at most the extent, whose tiles at the current
     * scale every tiled layer of the map can export; the smallest of the layers' areas wins. Null
     * when no tiled layer gives an area.
     */
    suspend fun downloadableArea(extent: Envelope): Envelope? {
        val areas = mutableListOf<Envelope>()
        arcgisMap.getAllTiledLayers().filterIsInstance<ArcGISTiledLayer>().forEach { layer ->
            RasterMaxAreaSearch(extent, layer, this).search()?.let { areas.add(it) }
        }
        arcgisMap.getAllVectorTiledLayers().filterIsInstance<ArcGISVectorTiledLayer>().forEach { layer ->
            val sourceName = layer.getSourceName()
            // A vector layer is searched only when both its service info and its tile map were
            // stored during initialize.
            val info = tileInfos[sourceName] ?: return@forEach
            val map = tileMaps[sourceName] ?: return@forEach
            // The first level finer than the scale, as the raster search counts it.
            val detail = info.levels.firstOrNull { it.scale < scale } ?: info.levels.lastOrNull() ?: return@forEach
            val vectorTileInfo = VectorTileInfo(info.numColumns, info.numRows, info.originX, info.originY,
                info.levels.map { it.resolution })
            VectorMaxAreaSearch(extent, layer, info.maxExportTilesCount, this, detail, vectorTileInfo, map)
                .search()?.let { areas.add(it) }
        }
        // Picks the smallest area by width times height; for example, a 4×3 area (12) wins over a
        // 5×5 area (25). Returns null when no layer gave an area.
        return areas.minByOrNull { it.width * it.height }
    }
}
