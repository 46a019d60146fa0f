/*
 * Wraps utility network queries and traces as suspending calls that return Result. Cancellation is
 * rethrown and other exceptions become Failure. Element creation instead returns null on error,
 * and fetching features returns early on an empty list.
 */
package solvadex

import app.dialog.host.Result
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociation
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType
import com.esri.arcgisruntime.utilitynetworks.UtilityElement
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceParameters
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceResult
import kotlinx.coroutines.CancellationException

fun UtilityNetwork.createElement(feature: ArcGISFeature): UtilityElement? = try {
    // In Kotlin a member function wins over an extension, so this calls the network's own
    // createElement and does not recurse.
    createElement(feature)
} catch (ex: java.lang.Exception) {
    null
}

suspend fun UtilityNetwork.fetchFeaturesForElements(utilityElements: List<UtilityElement>): Result<List<ArcGISFeature>, Exception> {
    // An empty input yields an empty Success without calling the network.
    return if (utilityElements.isEmpty()) {
        Result.Success(emptyList())
    } else try {
        Result.Success(fetchFeaturesForElementsAsync(utilityElements).await())
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: java.lang.Exception) {
        Result.Failure(ex)
    }
}

/**
 * Returns associations of the given type found within the envelope.
 */
suspend fun UtilityNetwork.getAssociations(envelope: Envelope, type: UtilityAssociationType): Result<List<UtilityAssociation>, Exception> = try {
    Result.Success(getAssociationsAsync(envelope, type).await())
} catch (ex: CancellationException) {
    throw ex
} catch (ex: Exception) {
    Result.Failure(ex)
}

/**
 * Overload that returns associations of the given type for a single element.
 */
suspend fun UtilityNetwork.getAssociations(element: UtilityElement, type: UtilityAssociationType): Result<List<UtilityAssociation>, Exception> = try {
    Result.Success(getAssociationsAsync(element, type).await())
} catch (ex: CancellationException) {
    throw ex
} catch (ex: Exception) {
    Result.Failure(ex)
}

/**
 * The trace's result list is passed through unchanged, and any error raised by the parameters
 * comes back as a Failure.
 */
suspend fun UtilityNetwork.trace(traceParameters: UtilityTraceParameters): Result<List<UtilityTraceResult>, Exception> = try {
    Result.Success(traceAsync(traceParameters).await())
} catch (ex: CancellationException) {
    throw ex
} catch (ex: Exception) {
    Result.Failure(ex)
}
