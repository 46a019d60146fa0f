/*
 * Turns the preplanned map area lookup into a suspending call that returns the areas or the
 * exception, while letting coroutine cancellation propagate.
 */
package solvadex

import app.dialog.host.Result
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapTask
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea
import kotlinx.coroutines.CancellationException

suspend fun OfflineMapTask.preplannedMapAreas(): Result<List<PreplannedMapArea>, Exception> = try {
    Result.Success(preplannedMapAreasAsync.await())
} catch (ex: CancellationException) {
    throw ex
} catch (ex: java.lang.Exception) {
    Result.Failure(ex)
}
