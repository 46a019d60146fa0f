package app.tilecount

import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer
import java.io.File

/**
 * Where the tile maps of vector tile services are kept between fetches: one file per service in
 * [cacheDir], named after the service's URL.
 */
class TileCache(val cacheDir: String) {

    /** The file for the layer's tile map; null for a layer without a source URL. */
    fun fileFor(layer: ArcGISVectorTiledLayer): String? {
        val uri = layer.sourceInfo?.uri ?: layer.uri ?: return null
        val name = uri.replace(Regex("[^A-Za-z0-9._-]"), "_")
        return File(cacheDir, "$name.tilemap.json").path
    }
}
