/*
 * Wraps a tracking feature table in a CachedFeatureTable and provides the track-point operations
 * for the tracking flow: saving a location as a point, counting and fetching points, flagging them
 * as uploaded, and deleting duplicates or old uploaded points. Every operation builds a SQL where
 * clause over the uploaded and location_timestamp columns and sends it through the cache or its
 * underlying table. Library results are turned into TrackPoint values, counts, or
 * TrackingException failures. The uploaded flag is 0 when a point is saved and is set to 1 by
 * markAsUploaded, and the cleanup and count queries depend on that value.
 */
package app.tracking2

import solvadex.addFeatures
import solvadex.deleteFeatures
import solvadex.updateFeatures
import app.challenge.FieldMapsUtils.positionSource
import app.dialog.host.Result
import app.map.getFloorLevel
import app.map.projectTo
import app.ui.util.CalendarUtilsKt.formatUtc
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.location.LocationDataSource.Location
import java.util.Calendar
import java.util.Collections.singletonList

class CachedTrackingTable(
    table: GeodatabaseFeatureTable
) {
    val cache = CachedFeatureTable(table)

    suspend fun fetchTrackPoints(parameters: QueryParameters) =
        when (val result = cache.query(parameters)) {
        is Result.Success -> Result.Success(result.value.map { TrackPoint(it) })
        is Result.Failure -> Result.Failure(result.exception)
    }

    /**
     * With a null calendar only the uploaded = 0 filter applies; otherwise points are also limited
     * to location_timestamp at or before that UTC time. A failed count returns 0, so callers
     * cannot tell a failure apart from a table with nothing to upload.
     */
    suspend fun fetchTracksForUploadCount(timeStampGreaterThanMilliseconds: Calendar?):Long {
        val timeStampWhere = timeStampGreaterThanMilliseconds?.let {
            "location_timestamp <= timestamp '${formatUtc(it)}'"
        }

        val whereClause = "uploaded = 0"
        val defaultWhere = timeStampWhere?.let { "$whereClause and $it" } ?: whereClause

        val params = QueryParameters().apply {
            setWhereClause(defaultWhere)
        }
        return when (val result = cache.queryCount(params)) {
            is Result.Success -> result.value
            is Result.Failure -> 0L
        }
    }


    suspend fun markAsUploaded(trackPoints: List<TrackPoint>): Result<Int, TrackingException> {
        // Each wrapped feature's attribute map is changed in place before the update is sent, so
        // the TrackPoint objects the caller holds show uploaded = 1 even when the update fails.
        val features = trackPoints.map { trackPoint ->
            val wrappedFeature = trackPoint.feature
            wrappedFeature.attributes["uploaded"] = 1
            return@map wrappedFeature
        } as ArrayList<Feature>
        return when (val result = cache.table.updateFeatures(features)) {
            is Result.Success -> Result.Success(features.size)
            is Result.Failure -> Result.Failure(TrackingException.WrappedTrackingException(result.exception))
        }
    }


    suspend fun removeDuplicatePoints(): Result<Int, TrackingException> {

        val oidField = cache.table.objectIdField
        // The inner query groups trackpoints by location_timestamp, taking one object id per group
        // next to the smallest horizontal_accuracy. Every row whose id is not among those kept ids
        // is matched as a duplicate.
        val whereClauseSql = "$oidField not in (" +
                "select $oidField from " +
                "(select $oidField, location_timestamp, min(horizontal_accuracy) " +
                "from trackpoints group by location_timestamp))"
        val queryParameters = QueryParameters().apply {
            setWhereClause(whereClauseSql)
        }
        return when (val result = cache.query(queryParameters)) {
            is Result.Success -> {
                // The count reported on success is taken from this list, which is built before the
                // delete runs.
                val duplicates = result.value.toList()
                when (val result = cache.table.deleteFeatures(result.value)) {
                    is Result.Success -> Result.Success(duplicates.size)
                    is Result.Failure -> Result.Failure(
                        TrackingException.WrappedTrackingException(
                            result.exception
                        )
                    )
                }
            }
            is Result.Failure -> Result.Failure(result.exception)
        }
    }

    suspend fun removeUploadPointsOlderThan(cutoff: Calendar, keepNewerThanUploadCount:Int ): Result<Int, TrackingException> {

        val cutoffTimestamp = formatUtc(cutoff)
        val queryParameters = QueryParameters().apply {
            setWhereClause("uploaded = 1 and location_timestamp < timestamp '$cutoffTimestamp'")
            // The max-features limit of keepNewerThanUploadCount caps how many uploaded rows older
            // than the cutoff this query can match.
            setMaxFeatures(keepNewerThanUploadCount)
        }
        return when (val result = cache.deleteMatching(queryParameters)) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> Result.Failure(TrackingException.WrappedTrackingException(result.exception))
        }
    }

    suspend fun save(
        location: Location,
        activity: ActivityType,
        sessionID: String,
        batteryInformation: BatteryInformation,
        category: String

    ): Result<TrackPoint, Exception> {
        val visibility = batteryInformation.state
        // The Z value is removed and the point is projected to WGS84 before the feature is built.
        // The altitude attribute below still reads z from the original position.
        var pt: Geometry = location.position
        pt = GeometryEngine.removeZ(pt)
        pt = pt.projectTo(SpatialReferences.getWgs84())

        // Integer division drops the milliseconds, so 12345678 ms is stored as 12345000 ms. This
        // keeps timestamps at whole seconds, which matters because removeDuplicatePoints groups
        // rows by that value.
        val locationTimeStampInMillis = location.timeStamp.timeInMillis / 1000L * 1000L
        val locationTimeStamp = Calendar.getInstance()
        locationTimeStamp.timeInMillis = locationTimeStampInMillis

        val fields = mutableMapOf<String, Any?>(
            "location_timestamp" to locationTimeStamp,
            "horizontal_accuracy" to location.horizontalAccuracy,
            "vertical_accuracy" to if (!location.verticalAccuracy.isNaN()) location.verticalAccuracy else null,
            "speed" to location.velocity,
            "altitude" to location.position.z,
            "course" to location.course,
            "session_id" to sessionID,
            "activity" to activity.ordinal,
            "battery_state" to visibility.ordinal,
            "battery_percentage" to batteryInformation.percentFull,
            "location_source" to location.positionSource,
            "app_id" to "fieldmaps",
            "uploaded" to 0, // False
            "category" to category
            )
        // Only BLE positions carry indoor attributes. level_id is present when
        // LocationChangedHandler has matched a facility level and written it into
        // additionalSourceProperties.
        if (location.positionSource == "BLE") {
            val floor = location.getFloorLevel()
            if (floor != null) {
                fields["floor"] = floor
            }
            val levelId = location.additionalSourceProperties["level_id"]?.toString()
            if (levelId != null) {
                fields["level_id"] = levelId
            }
        }

        // The cast assumes the projected geometry is a Point, which fits because the position that
        // was read is a Point.
        val feature = cache.table.createFeature(fields, pt as Point)
        return when (val result = cache.table.addFeatures(singletonList(feature))) {
            is Result.Success -> Result.Success(TrackPoint(feature))
            is Result.Failure -> Result.Failure(result.exception)
        }

    }
}
