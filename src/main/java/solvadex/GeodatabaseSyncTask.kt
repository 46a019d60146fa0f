package solvadex

import app.dialog.host.Result
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseSyncTask
import kotlinx.coroutines.coroutineScope
import java.util.UUID
import kotlinx.coroutines.CancellationException

/**
 * Unregisters the geodatabase with the given [syncId]. Any exception thrown while
 * unregistering is returned as a failure result.
 */
suspend fun GeodatabaseSyncTask.unregisterGeodatabase(syncId: UUID): Result<Unit, Exception> =
    coroutineScope {
        try {
            // Suspends until unregistering finishes; any exception thrown is returned below as a
            // Failure rather than rethrown.
            unregisterGeodatabaseAsync(syncId).await()
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
