/*
 * Keeps one last-known-location feature per user up to date and bulk uploads track points, each
 * against its own feature service table. saveLocationEntry resolves the user's feature from the
 * cached userFeature or through loadUser, which finds or creates it. It then hands off to
 * saveLocation, which writes attributes and geometry, updates the feature and applies the edits.
 * On two specific server error codes, saveLocation clears userFeature and the table cache, so the
 * next saveLocationEntry call goes back through loadUser. saveTrackPoints works on its own: it
 * builds one feature per track point, adds them and applies the edits, deletes the ones that
 * failed, and closes them all.
 */
package app.tracking2

import solvadex.addFeatures
import solvadex.applyEdits
import solvadex.awaitLoad
import solvadex.deleteFeatures
import solvadex.queryFeatures
import solvadex.undoLocalEdits
import solvadex.updateFeatures
import analytics.Analytics
import app.dialog.host.Result
import app.geo.isGeometryEditable
import app.challenge.FieldMapsUtils.positionSource
import app.map.getFloorLevel
import app.map.projectTo
import com.esri.tracks.TrackerSettings
import com.esri.tracks.TimestampCorrection
import app.util.getOrNull
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.EditResult
import com.esri.arcgisruntime.data.Field
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.tracks.TrackingManager
import java.time.Duration
import java.time.Instant
import java.util.Calendar
import kotlin.math.absoluteValue

/**
 * The two URLs become service feature tables, and the device and session ids written with each
 * record are read from the shared preferences of tracksUserSettings.
 */
class TrackingService(
    tracksLayerUrl: String,
    lastKnownLocationLayerUrl: String,
    val userFullName: String,
    val username: String,
    val tracksUserSettings: TrackerSettings,
    val trackingCallbacks: TrackingManager.TrackingBackend
) {
    /**
     * Neither table is loaded here; each public method calls awaitLoad before it relies on the
     * table's fields or load state.
     */
    val tracksTable = ServiceFeatureTable(tracksLayerUrl)
    val lastKnownLocationTable = ServiceFeatureTable(lastKnownLocationLayerUrl)

    /**
     * The cached user feature, filled by saveLocationEntry and cleared by saveLocation after
     * certain server errors.
     */
    var userFeature: ArcGISFeature? = null

    /**
     * Each call maps the table's current field list again, so the answer is only meaningful once
     * the table has loaded.
     */
    fun hasFloorField(): Boolean = "floor" in lastKnownLocationTable.fields.map(Field::getName)
    fun hasLevelIdField(): Boolean = "level_id" in lastKnownLocationTable.fields.map(Field::getName)

    /** Load existing user tracking entry by [username], or create new one. */
    suspend fun loadUser(username: String): ArcGISFeature? {
        // awaitLoad only refreshes the load status, so it is checked next, and any status other
        // than LOADED gives null.
        lastKnownLocationTable.awaitLoad() // update LoadStatus
        if (lastKnownLocationTable.loadStatus != LoadStatus.LOADED) return null
        // Rows are sorted by location_timestamp newest first, so when a user has several rows,
        // firstOrNull below picks the most recent one.
        val query = lastKnownLocationTable.queryFeatures(QueryParameters().apply {
            // Quotes in the user name are doubled so they stay inside the SQL literal
            whereClause = """created_user = '${username.replace("'", "''")}'"""
            orderByFields.add(QueryParameters.OrderBy("location_timestamp", QueryParameters.SortOrder.DESCENDING))
        })
        // A failed query gives null right away and does not fall through to creating a new
        // feature.
        val existing = when (query) {
            is Result.Success -> query.value.filterIsInstance<ArcGISFeature>().firstOrNull()
            is Result.Failure -> return null
        }
        if (existing != null) {
            existing.awaitLoad()
            // A matching feature that fails to load gives null rather than a fresh feature.
            return existing.takeIf { feature -> feature.loadError == null }
        }
        // Not found, try to create it
        val newFeature = lastKnownLocationTable.createFeature(linkedMapOf<String, Any?>(
            "location_timestamp" to Calendar.getInstance(),
            "activity" to 0,
            "battery_state" to 0,
            "app_id" to "fieldmaps"),
            null
        )
        // A failed add turns into null through getOrNull, and so does a created feature that is
        // not an ArcGISFeature, because of the safe cast.
        return when (val added = lastKnownLocationTable.addFeatures(listOf(newFeature))) {
            is Result.Success -> Result.Success(newFeature as? ArcGISFeature)
            is Result.Failure -> Result.Failure(added.exception)
        }.getOrNull()
    }

    /**
     * NotFound covers both a missing user feature and a failed local update; EditRejected covers a
     * failed applyEdits and an error on the returned edit result.
     */
    sealed class SaveError : Exception() {
        object NotFound : SaveError()
        object EditRejected : SaveError()
    }

    // Update a feature for the user to store last-known-location
    suspend fun saveLocation(
        location: LocationDataSource.Location,
        userFeature: ArcGISFeature,
        activity: ActivityType?,
        category: String
    ): Result<Unit, SaveError> {
        val batteryStatus = trackingCallbacks.batteryInformation()
        val batteryPercent = batteryStatus.percentFull
        // The Z value is dropped before projecting to WGS84, and the result is cast to Point on
        // the assumption that the projection keeps the type.
        val point = GeometryEngine.removeZ(location.position)
                .projectTo(SpatialReferences.getWgs84()) as Point
        val timestamp = Calendar.getInstance().apply {
            // The device time is passed through TimestampCorrection before it is stored.
            timeInMillis = TimestampCorrection.correct(location.timeStamp.timeInMillis)
        }

        // A NaN vertical accuracy is stored as null instead of NaN.
        val verticalAccuracy = location.verticalAccuracy.takeUnless { it.isNaN() }
        val locationSource = location.positionSource
        val deviceId = tracksUserSettings.sharedPreferences
            .getString("tracking-deviceId", null)
        val sessionId = tracksUserSettings.sharedPreferences
            .getString("tracking-sessionId", null)
        // Activity and battery state are stored as enum ordinals, so reordering either enum
        // changes the numbers written to the table. A null activity is stored as the ordinal of
        // Unknown.
        val activityOrdinal = activity?.ordinal ?: ActivityType.Unknown.ordinal
        val batteryOrdinal = batteryStatus.state.ordinal
        val props = linkedMapOf<String, Any?>(
            "location_timestamp" to timestamp,
            "horizontal_accuracy" to location.horizontalAccuracy,
            "vertical_accuracy" to verticalAccuracy,
            "speed" to location.velocity,
            "altitude" to location.position.z,
            "course" to location.course,
            "device_id" to deviceId,
            "activity" to activityOrdinal,
            "battery_state" to batteryOrdinal,
            "battery_percentage" to batteryPercent,
            "location_source" to locationSource,
            "session_id" to sessionId,
            "app_id" to "fieldmaps"
        )
        // full_name and category are written only if the layer defines them, so layers without
        // these fields still accept the edit.
        if (lastKnownLocationTable.fields.any { field -> field.name == "full_name" }) {
            props["full_name"] = userFullName
        }
        if (lastKnownLocationTable.fields.any { field -> field.name == "category" }) {
            props["category"] = category
        }
        // Floor and level_id come only from BLE positions, and each is set only if the source
        // value is present and the layer has the matching field.
        if (location.positionSource == "BLE") {
            location.getFloorLevel()?.also { floor ->
                if (hasFloorField()) props["floor"] = floor
            }
            val levelId: String? = location.additionalSourceProperties["level_id"]?.toString()
            if (levelId != null && hasLevelIdField()) props["level_id"] = levelId
        }

        // level_id and floor need to be set to null if they're not BLE positions
        if (hasFloorField()) userFeature.attributes["floor"] = null
        if (hasLevelIdField()) userFeature.attributes["level_id"] = null
        // The floor and level_id attributes are nulled before putAll, so a BLE value in props
        // overwrites the null while a non-BLE save clears any floor left over from earlier.
        userFeature.attributes.putAll(props)

        // Geometry is assigned only when the feature allows geometry edits; otherwise only the
        // attributes change.
        if (userFeature.isGeometryEditable()) {
            userFeature.geometry = point
        }

        // Update feature and apply edits
        if (lastKnownLocationTable.updateFeatures(listOf(userFeature)) is Result.Failure) {
            // A failed local update is reported as NotFound, not as a rejected edit.
            return Result.Failure(SaveError.NotFound)
        }
        val result = when (val outcome = lastKnownLocationTable.applyEdits()) {
            is Result.Success -> outcome.value
            is Result.Failure -> {
                // Local edits are undone when applyEdits fails, so the pending update does not
                // stay in the table.
                lastKnownLocationTable.undoLocalEdits()
                return Result.Failure(SaveError.EditRejected)
            }
        }
        // Only the first edit result is inspected, because a single feature was updated.
        val error = result.firstOrNull()?.error
        if (error != null) {
            // For server error codes 1019 and 10512, the cached feature is dropped and the table
            // cache is cleared, so the next saveLocationEntry call reloads or recreates the
            // feature through loadUser.
            if (error.errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_SERVER
                    && error.errorCode in listOf(1019, 10512)) {
                // Purge cache and recreate feature
                this.userFeature = null
                lastKnownLocationTable.clearCache(false)
            }
            return Result.Failure(SaveError.EditRejected)
        }
        return Result.Success(Unit)
    }

    /** Find or create a new feature for the current user. */
    suspend fun saveLocationEntry(
        location: LocationDataSource.Location,
        activity: ActivityType?,
        category: String
    ): Result<Unit, SaveError> {
        // The feature returned by loadUser is cached in userFeature before use, and a null result
        // ends the call with NotFound.
        val feat = userFeature ?: loadUser(username)?.also { userFeature = it }
            ?: return Result.Failure(SaveError.NotFound)
        // An object id that is missing or not a Long is treated as 0, so only a negative Long id
        // triggers a refresh before saving.
        val oid = (feat.attributes.get(lastKnownLocationTable.objectIdField) as? Long) ?: 0L
        if (oid < 0) feat.refresh()
        return saveLocation(location, feat, activity, category)
    }

    /**
     * Unavailable means the tracks table did not load. WrappedCause wraps a failed add,
     * EditFailure means applyEdits failed and the rollback worked, and PartialFailure carries both
     * the applyEdits and the rollback exceptions.
     */
    sealed class SaveFailure : Exception() {
        object Aborted : SaveFailure()
        object Unavailable : SaveFailure()
        class WrappedCause(override val cause: Exception) : SaveFailure()
        class EditFailure(val exception: Exception) : SaveFailure()
        class PartialFailure(
            val exception: Exception,
            val cause2: Exception
        ) : SaveFailure()
    }

    /** Bulk add [trackPoints] as features. Returns the resulting edits. */
    suspend fun saveTrackPoints(
        trackPoints: List<TrackPoint>
    ): Result<List<EditResult>, SaveFailure> {
        tracksTable.awaitLoad()
        // The layer is checked before any feature is built, so nothing needs closing on this path.
        if (tracksTable.loadError != null) return Result.Failure(SaveFailure.Unavailable)
        // battery_state is read from the point's own feature. A missing, non-Int or unmapped value
        // becomes BatteryState2.Unknown, and the state is stored as its ordinal.
        val features = trackPoints.map { it: TrackPoint ->
            val batteryState = (it.feature.attributes["battery_state"] as? Int)
                ?.let { state -> BatteryState2.map[state] ?: BatteryState2.Unknown }
                ?: BatteryState2.Unknown
            val props: LinkedHashMap<String, Any?> = linkedMapOf(
                "location_timestamp" to it.timestamp,
                "activity" to it.activityType.ordinal,
                "horizontal_accuracy" to it.horizontalAccuracy,
                "vertical_accuracy" to it.verticalAccuracy,
                "speed" to it.speed,
                "altitude" to it.altitude,
                "course" to it.course,
                "session_id" to it.sessionId,
                "battery_state" to batteryState.ordinal,
                "battery_percentage" to it.batteryPercentage,
                "app_id" to "fieldmaps",
                "device_id" to tracksUserSettings.sharedPreferences.getString("tracking-deviceId", null),
                "location_source" to it.locationSource,
            )
            // Like saveLocation, full_name and category are written only if the tracks layer has
            // those fields.
            if (tracksTable.fields.any { field -> field.name == "full_name" })
                props.put("full_name", userFullName)
            if (tracksTable.fields.any { field -> field.name == "category" })
                props.put("category", it.category)
            // Floor and level_id are added only when the point carries them; unlike saveLocation,
            // the layer's field list is not checked.
            it.floor?.also { floor -> props.put("floor", floor) }
            it.levelId?.also { levelIdVal -> props.put("level_id", levelIdVal) }
            // Each point's own geometry becomes the feature geometry.
            tracksTable.createFeature(props, it.point)
        }

        // Add, then apply. If apply fails, every added feature is deleted again, and the outcome
        // of that delete decides between EditFailure and PartialFailure.
        val result: Result<List<EditResult>, SaveFailure> = when (val add = tracksTable.addFeatures(features)) {
            is Result.Failure -> Result.Failure(SaveFailure.WrappedCause(add.exception))
            is Result.Success -> when (val applied = tracksTable.applyEdits()) {
                is Result.Success -> {
                    // Features whose edit did not complete are removed again
                    val failures = applied.value.mapIndexedNotNull { i, editResult ->
                        if (editResult.hasCompletedWithErrors()) features[i] else null
                    }
                    // The upload rate divides the point count by the whole minutes since the
                    // oldest point; for example, 30 points with the oldest 10 minutes old log 3.0.
                    // Under a minute the duration is 0, so nothing is logged and division by zero
                    // is avoided.
                    trackPoints.minByOrNull { it.timestamp }?.timestamp?.toInstant()?.also { oldestTimestamp ->
                        val duration = Duration.between(oldestTimestamp, Instant.now())
                            .toMinutes()
                            .absoluteValue
                        if (duration != 0L)
                            Analytics.logEvent("uploadedTracksPerMinute", "count", value = trackPoints.count().toFloat() / duration)
                    }
                    // Features are matched to edit results by index. The delete result is ignored,
                    // and the returned list still includes the failed results.
                    tracksTable.deleteFeatures(failures)
                    Result.Success(applied.value.toList())
                }
                is Result.Failure -> when (val deleted = tracksTable.deleteFeatures(features)) {
                    is Result.Success -> Result.Failure(SaveFailure.EditFailure(applied.exception))
                    is Result.Failure -> Result.Failure(SaveFailure.PartialFailure(applied.exception, deleted.exception))
                }
            }
        }
        // Close the created features before returning
        features.filterIsInstance<ArcGISFeature>().forEach { it.close() }
        // Every created feature is closed before this return, on success and on failure alike.
        return result
    }
}
