package markups

import android.content.Context
import app.dialog.host.Result
import app.markup2.MarkupLayer
import app.markup2.OfflineMap
import java.io.File

/**
 * The markup layers kept on the device outside any map (markup/markup.json in the app's files),
 * where imported shared markup goes.
 */
class MarkupStore private constructor(private val file: File, @JvmField val collection: OfflineMap) {
    fun addLayer(layer: MarkupLayer) {
        collection.addLayer(layer)
    }

    fun save() {
        file.parentFile?.mkdirs()
        file.writeText(collection.toJson())
    }

    companion object {
        /** Reads the stored markup; an unreadable file is a failure, a missing one an empty store. */
        @JvmStatic
        fun open(context: Context): Result<MarkupStore, Exception> = try {
            val file = File(File(context.filesDir, "markup"), "markup.json")
            val collection = if (file.exists()) OfflineMap.parse(file.readText()) else OfflineMap()
            Result.Success(MarkupStore(file, collection))
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
