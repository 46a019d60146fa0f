/*
 * After awaitLoad, sums the size of every package item, giving 0 when there are none; exceptions
 * other than cancellation become Failure.
 */
package solvadex

import app.dialog.host.Result
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea
import kotlinx.coroutines.CancellationException

suspend fun PreplannedMapArea.fetchSize(): Result<Long, Exception> {
    return try {
        awaitLoad()
        var size: Long = 0
        packageItems.forEach {
            size += it.size
        }
        Result.Success(size)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }
}
