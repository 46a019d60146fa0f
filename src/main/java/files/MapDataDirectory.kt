package files

import app.location.AppGlobals
import java.io.File

/** The folder map data is kept in, created when missing; null without an application context. */
fun mapDataDirectory(): File? {
    val context = AppGlobals.applicationContext ?: return null
    return File(context.filesDir, "maps").apply { mkdirs() }
}
