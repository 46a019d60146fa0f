package app.tracking2

import solvadex.queryFeatureCount
import solvadex.queryFeatures
import solvadex.deleteFeatures
import app.dialog.host.Result
import app.tracking2.TrackingException.WrappedTrackingException
import com.esri.arcgisruntime.data.FeatureQueryResult
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable
import com.esri.arcgisruntime.data.QueryParameters

/**
 * Wraps every table failure in a WrappedTrackingException, so callers get one error type.
 */
class CachedFeatureTable(val table: GeodatabaseFeatureTable) {
    /** The wrapped table, for Java callers. */
    @JvmField val featureTable: GeodatabaseFeatureTable = table


    /**
     * Deletes all features from the [table] and returns a [Result] to indicate success.
     */
    suspend fun deleteAll(): Result<Unit, WrappedTrackingException> {
        val query = QueryParameters().apply {
            // The query selects at most 500 features per call.
            maxFeatures = 500
            // "1=1" matches every row, so the 500 cap is the only limit on the selection.
            whereClause = "1=1"
        }

        // Success values pass through unchanged. Failures are rewrapped.
        var result = deleteMatching(query)
        while (result is Result.Success && result.value >= query.maxFeatures) {
            result = deleteMatching(query)
        }
        return when (result) {
            is Result.Success -> Result.Success(Unit)
            is Result.Failure -> Result.Failure(WrappedTrackingException(result.exception))
        }
    }


    /**
     * Deletes the features [query] selects from [table] and returns how many there were.
     */
    suspend fun deleteMatching(query: QueryParameters): Result<Int, Exception> =
        when (val found = table.queryFeatures(query)) {
            is Result.Success -> {
                val features = found.value.toList()
                when (val deleted = table.deleteFeatures(features)) {
                    is Result.Success -> Result.Success(features.size)
                    is Result.Failure -> deleted
                }
            }
            is Result.Failure -> found
        }

    /**
     * Returns the [queryParameters] applied to [table] as a [FeatureQueryResult].
     */
    suspend fun query(queryParameters: QueryParameters): Result<FeatureQueryResult, TrackingException> =
        when (val result = table.queryFeatures(queryParameters)) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> Result.Failure(WrappedTrackingException(result.exception))
        }

    /**
     * Returns the count of features matching [queryParameters] as a [Long].
     */
    suspend fun queryCount(queryParameters: QueryParameters): Result<Long, TrackingException> =
        when (val result = table.queryFeatureCount(queryParameters)) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> Result.Failure(WrappedTrackingException(result.exception))
        }
}
