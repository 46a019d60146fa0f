package app.basemaps

import app.mapdownload.TileCacheFiles
import app.offline.BasemapInfo
import app.offline.TileCacheBasemapItem
import app.offline.VectorBasemapInfo
import com.esri.arcgisruntime.data.TileCache
import com.esri.arcgisruntime.data.VectorTileCache
import java.io.File

/** The basemaps kept on the device (see loadDeviceBasemaps). */
object DeviceBasemaps {
    /** The tile packages (.tpk, .tpkx) and vector tile packages (.vtpk) in [directory], by file name. */
    @JvmStatic
    fun find(directory: File): List<BasemapInfo> = directory.listFiles().orEmpty().sortedBy { it.name }.mapNotNull { file ->
        when {
            TileCacheFiles.isTiled(file) -> TileCacheBasemapItem(TileCache(file.absolutePath), file.nameWithoutExtension)
            TileCacheFiles.isVectorTiled(file) -> VectorBasemapInfo(VectorTileCache(file.absolutePath), file.nameWithoutExtension)
            else -> null
        }
    }
}
