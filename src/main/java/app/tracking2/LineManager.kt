/*
 * Builds track lines in two ways. process feeds a live point flow into a TrackLineBuilder and
 * saves any polyline still open when the flow ends. queryTracks queries cached points in a time
 * window, sorted by timestamp, and regenerates lines from them on the IO dispatcher. The builder
 * stays on the instance, so one process run continues the line the previous run left open.
 */
package app.tracking2

import app.dialog.host.Result
import app.ui.util.CalendarUtilsKt.formatUtc
import solvadex.AsyncHelper
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.LinearUnit
import com.esri.arcgisruntime.geometry.SpatialReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import java.util.Calendar

class LineManager(
    val tracksTable: CachedTrackingTable,
    private val linesTable: LinesTable,
) {
    var processJob: Job? = null
    var queryJob: Job? = null
    @JvmField var lastLine: TrackPoint? = null
    var lineBuilder: TrackLineBuilder? = null

    suspend fun process(processFlow: Flow<TrackPoint>, spatialReference: SpatialReference?) {
        // Lines can only be measured in a spatial reference with a linear unit
        val lineUnit = spatialReference?.unit as? LinearUnit ?: return
        // The builder is created on first use and then reused.
        val lineBuilder = lineBuilder ?: TrackLineBuilder(linesTable, spatialReference).also { lineBuilder = it }
        val previousAutomotive = lineBuilder.activity == ActivityType.Automotive
        processFlow.collect(TrackPointCollector<TrackPoint>(this, lineUnit, lineBuilder, kotlin.jvm.internal.Ref.BooleanRef().also { it.element = previousAutomotive }))
        val polyLine = lineBuilder.polylineBuilder.toGeometry()
        // An empty polyline is not saved, and neither is a line whose activity is null.
        if (!polyLine.isEmpty)
            lineBuilder.activity?.let {
                lineBuilder.upsertFeature(polyLine, it)
            }
    }

    suspend fun queryTracks(
        from: Calendar,
        to: Calendar?,
        validOnly: Boolean
    ): Result<Unit, LineException> {
        // The table must load first; if loading fails, the method returns StartFailure and runs no
        // query.
        if (AsyncHelper.awaitLoad(linesTable.tracksTable.table) is Result.Failure) {
                return Result.Failure(LineException.StartFailure)
            }
        val whereClause = buildString {
            if (validOnly)
                // A point passes this filter if its accuracy is 10 or less, or 25 or less with
                // speed or course set, or if both speed and course are set. For example, accuracy
                // 20 with only speed passes; accuracy 30 with only speed fails.
                append("(horizontal_accuracy <= 10 OR (horizontal_accuracy <= 25 AND (speed IS NOT NULL OR course IS NOT NULL)) OR (speed IS NOT NULL AND course IS NOT NULL)) AND ")
            val fromStr = formatUtc(from)
            // With no end time the range is open and strictly after from. With an end time,
            // between includes both bounds.
            if (to != null) {
                val toStr = formatUtc(to)
                append("location_timestamp between timestamp '$fromStr' and timestamp '$toStr'")
            } else {
                append("location_timestamp >  timestamp '$fromStr'")
            }
        }
        val queryParameters = QueryParameters().apply {
            this.whereClause = whereClause
            orderByFields.add(QueryParameters.OrderBy("location_timestamp", QueryParameters.SortOrder.ASCENDING))
        }

        val queryResult = when (val result = tracksTable.cache.query(queryParameters)) {
            is Result.Success -> result.value
            is Result.Failure -> return Result.Failure(LineException.QueryFailure)
        }
        val queryFlow = queryResult
            .asFlow()
            .cancellable()
        val mappedFlow = MappedFeatureFlow(queryFlow)

        // The method suspends until regeneration finishes, then reports Success.
        withContext(Dispatchers.IO) {
            val pointCollector = LineRegenerateCollector(this@LineManager, mappedFlow)
            pointCollector.run()
        }
        return Result.Success(Unit)
    }

    sealed class LineException: Exception() {
        object StartFailure: LineManager.LineException()
        object QueryFailure: LineManager.LineException()
    }
}
