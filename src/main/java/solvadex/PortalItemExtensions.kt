/*
 * Suspend wrappers that share a portal item or load it, each reporting Unit or the caught
 * exception as a Result and rethrowing cancellation.
 */
package solvadex

import app.dialog.host.Result
import com.esri.arcgisruntime.portal.PortalGroup
import com.esri.arcgisruntime.portal.PortalItem
import kotlinx.coroutines.CancellationException

suspend fun PortalItem.shareWith(
    everyone: Boolean,
    organization: Boolean,
): Result<Unit, Exception> =
    try {
        // The awaited value is ignored, and reaching the next line means the request did not
        // throw.
        AsyncHelper.await(shareWithAsync(everyone, organization))
        Result.Success(Unit)
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        Result.Failure(ex)
    }

suspend fun PortalItem.shareWithGroups(groups: List<PortalGroup>): Result<Unit, Exception> =
    try {
        AsyncHelper.await(shareWithGroupsAsync(groups))
        Result.Success(Unit)
    } catch (cause: CancellationException) {
        throw cause
    } catch (cause: Exception) {
        Result.Failure(cause)
    }

suspend fun PortalItem.tryLoad():  Result<Unit, Exception> =
    try {
        AsyncHelper.loadItem(this)
        // Set only after loadItem returns; a failure leaves loading unchanged, unlike the portal's
        // tryLoad, which sets it false.
        loading.value = true
        Result.Success(Unit)
    } catch (cause: CancellationException) {
        throw cause
    } catch (cause: Exception) {
        Result.Failure(cause)
    }
