package aa

import android.content.Context
import app.markup2.OfflineMap
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import markup.SaveMarkupCoroutine
import markup.loadMarkupCoroutine

/**
 * The markup kept on the device: markup.json in the app's markup folder (files/markup), read and
 * written off the main thread.
 */
class DeviceMarkupManager(private val context: Context) {
    val directory: File get() = File(context.filesDir, "markup")

    /** The markup on the device; one default layer when there is none yet. */
    suspend fun loadMarkup(): OfflineMap = withContext(Dispatchers.IO) { loadMarkupCoroutine(context, directory) }

    /** Keeps [collection] on the device, with its layers' visibility in the user's settings. */
    suspend fun saveMarkup(collection: OfflineMap) {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, SaveMarkupCoroutine(collection, directory, null) as suspend CoroutineScope.() -> Unit)
    }
}
