/*
 * Turns a group's async thumbnail fetch into a suspend call that returns the bytes or the error as
 * a Result.
 */
package solvadex

import app.dialog.host.Result
import com.esri.arcgisruntime.portal.PortalGroup
import kotlinx.coroutines.CancellationException

suspend fun PortalGroup.fetchThumbnail(): Result<ByteArray, Exception> =
    try {
        AsyncHelper.await(fetchThumbnailAsync()).let { Result.Success(it) }
    } catch (ex: CancellationException) {
        // Cancellation passes through so the caller's coroutine still stops.
        throw ex
    } catch (ex: Exception) {
        Result.Failure(ex)
    }
