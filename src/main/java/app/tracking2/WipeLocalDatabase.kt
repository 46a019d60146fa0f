/*
 * Deletes all features from both tracking tables and returns the first failure, or success.
 */
package app.tracking2

import app.dialog.host.Result
import com.esri.tracks.TrackingManager
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class WipeLocalDatabase(private val trackingManager: TrackingManager) {

    // Clears both tables concurrently; the tracks table's error is reported first.
    suspend fun run() = coroutineScope {
        val tracksError = async {
            val result = trackingManager.tracksTable?.cache?.deleteAll()
            // A null table or cache yields null, so it counts as success.
            if (result != null && result !is Result.Success) result else null
        }

        val linesError = async {
            val result = trackingManager.tracklinesTable?.tracksTable?.deleteAll()
            if (result != null && result !is Result.Success) result else null
        }

        (tracksError.await() ?: linesError.await()) ?: Result.Success(Unit)
    }
}
