/*
 * Coroutine wrappers around PortalUser's async calls: each awaits the result and returns a Result,
 * rethrowing CancellationException so coroutine cancellation still propagates while other
 * exceptions become Failure.
 */
package solvadex

import app.dialog.host.Result
import com.esri.arcgisruntime.portal.PortalFolder
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.arcgisruntime.portal.PortalItemContentParameters
import com.esri.arcgisruntime.portal.PortalUser
import kotlinx.coroutines.CancellationException

suspend fun PortalUser.addPortalItemToUser(
    item: PortalItem,
    params: PortalItemContentParameters,
    folder: PortalFolder?
): Result<String, Exception> {
    return try {
        Result.Success(
            addPortalItemAsync(item, params, folder).await()
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

suspend fun PortalUser.fetchThumbnail(): Result<ByteArray, Exception> {
    return try {
        // awaitLoad runs before the fetch, so any exception it throws also becomes Failure and no
        // thumbnail request is made.
        awaitLoad()
        Result.Success(fetchThumbnailAsync().await())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

suspend fun PortalUser.fetchThumbnailData(): ByteArray? {
    val result = fetchThumbnail()
    // Any failure becomes null here, and the exception is dropped.
    return if (result is Result.Success) result.value else null
}
