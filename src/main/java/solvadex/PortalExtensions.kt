/*
 * Suspend wrappers that turn portal requests and loading into Result values, each rethrowing
 * cancellation, plus two readers of unknown JSON flags; findItems and tryLoad also write
 * loading.value.
 */
package solvadex

import app.dialog.host.Result
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalGroup
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.arcgisruntime.portal.PortalQueryParameters
import com.esri.arcgisruntime.portal.PortalQueryResultSet
import kotlinx.coroutines.CancellationException
import org.json.JSONObject

suspend fun Portal.fetchSubscriptionInfo(): Result<JSONObject, Exception> =
    try {
        // The response text is parsed as a JSON object, so a non-JSON body throws and ends as a
        // Failure.
        val requestUrl = "$sharingUrl/portals/self/subscriptionInfo"
        JSONObject(AsyncHelper.await(sendRequestAsync(requestUrl))).let { Result.Success(it) }
    } catch (cause: CancellationException) {
        throw cause
    } catch (cause: Exception) {
        Result.Failure(cause)
    }

suspend fun Portal.findGroups(parameters: PortalQueryParameters): Result<PortalQueryResultSet<PortalGroup>, Exception> =
    try {
        AsyncHelper.await(findGroupsAsync(parameters)).let { Result.Success(it) }
    } catch (cause: CancellationException) {
        throw cause
    } catch (cause: Exception) {
        Result.Failure(cause)
    }

suspend fun Portal.findItems(parameters: PortalQueryParameters): Result<PortalQueryResultSet<PortalItem>, Exception> {
    return try {
        // loading is set true only after a successful search and false after a failure;
        // cancellation leaves it unchanged.
        AsyncHelper.await(findItemsAsync(parameters)).let { Result.Success(it) }
            .also { loading.value = true }
    } catch (cause: CancellationException) {
        throw cause
    } catch (cause: Exception) {
        loading.value = false
        Result.Failure(cause)
    }
}

/**
 * A missing portal info, a missing key or a non-Boolean value all give false.
 */
val Portal.isEueiEnabled: Boolean
    get() = portalInfo
        ?.unknownJson
        ?.get("eueiEnabled")
        ?.let { it as? Boolean }
        ?: false

/**
 * True only when properties is a map whose status equals "processing"; any other shape gives
 * false.
 */
val PortalItem.isProcessing: Boolean
    get() = run {
        val status: Any? = unknownJson
            ?.get("properties")
            ?.let { it as? Map<*, *> }
            ?.get("status")

        status == "processing"
    }

/**
 * loading follows the outcome: true on Success, false for any other result.
 */
suspend fun Portal.tryLoad(): Result<Unit, Exception> =
    AsyncHelper.loadAsResult(this).also { result ->
        loading.value = result is Result.Success
    }
