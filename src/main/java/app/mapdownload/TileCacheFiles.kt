package app.mapdownload

import java.io.File

/** The kind of a downloaded basemap file, told by its extension. */
object TileCacheFiles {
    /** A raster tile package (.tpk, .tpkx). */
    @JvmStatic
    fun isTiled(file: File): Boolean = file.extension.lowercase() in setOf("tpk", "tpkx")

    /** A vector tile package (.vtpk). */
    @JvmStatic
    fun isVectorTiled(file: File): Boolean = file.extension.lowercase() == "vtpk"
}
