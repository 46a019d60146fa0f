/*
 * Suspends until the legend infos are fetched and wraps them in a Result; any exception other than
 * cancellation becomes Failure.
 */
package solvadex

import app.dialog.host.Result
import com.esri.arcgisruntime.layers.LayerContent
import com.esri.arcgisruntime.layers.LegendInfo
import kotlinx.coroutines.CancellationException

suspend fun LayerContent.fetchLegendInfos(): Result<List<LegendInfo>, Exception> {
    return try {
        Result.Success(fetchLegendInfosAsync().await())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }
}
