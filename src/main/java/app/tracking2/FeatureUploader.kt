/*
 * Uploads locally cached tracking points and the last known location to a feature service, with
 * time-based throttling and busy flags that keep operations from overlapping. uploadIfNecessary is
 * the entry point. It checks the busy flags, permissions and the upload interval, and may ping the
 * service through pingTestTrackingService. It then calls upload for the location and
 * uploadLocalTracks for a batch of at most 500 points, and calls itself again while a full batch
 * leaves points pending. Three MutableStateFlow flags mark the running operations and are merged
 * into busyState. needsRetry and the two Calendar timestamps carry state from one call to the
 * next. The init block starts UploadServiceTask with this instance on Dispatchers.Default.
 */
package app.tracking2

import analytics.UploadAnalytics
import app.dialog.host.Result
import solvadex.awaitResult
import solvadex.tryLoad
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.io.JsonEmbeddedException
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.arcgisruntime.portal.Portal
import com.esri.tracks.TrackingManager
import kotlinx.serialization.json.Json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonObject
import logging.Logger
import logging.Logger.LogCategory.Tracks
import com.esri.tracks.TrackerSettings
import java.time.Duration
import java.time.LocalTime
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Handler for uploading features from a local geodatabase to a feature service.
 *
 * @property tracksRepository The [TrackingService].
 * @property localStore The local [CachedTrackingTable].
 * @property trackingCallbacks Provides the tracking enabled status.
 * @property trackerSettings Tracker settings.
 * @property intervalProvider Provides the update interval for uploading the latest known location.
 * @property overrideIntervalProvider Provides an override for the upload frequency of feature edits.
 * @property portalUrl The portal URL used for the ping test.
 * @param scope The [CoroutineScope] that holds the busy state and runs the background job.
 */
class FeatureUploader(
    private val tracksRepository: TrackingService,
    private val localStore: CachedTrackingTable,
    private val trackingCallbacks: TrackingManager.TrackingBackend,
    val trackerSettings: TrackerSettings,
    private val intervalProvider: LastKnownLocationIntervalProperty,
    private val overrideIntervalProvider: UploadTracksIntervalProperty,
    private val portalUrl: String,
    scope: CoroutineScope,
) {
    /**
     * Set when saving tracks is aborted or the ping finds no usable URL, so the next
     * uploadIfNecessary pings the service first. It is cleared once a save returns an edit list,
     * or a ping succeeds.
     */
    private var needsRetry = false

    /**
     * Time of the last location upload attempt. Null counts as 0 millis, so the first call is
     * never throttled.
     */
    private var lastLocationUpdate: Calendar? = null
    /**
     * Start of the last track upload pass. It is set back to null after a successful ping and when
     * more points are pending, so the recursive call passes the throttle check.
     */
    private var lastTrackUpload: Calendar? = null

    /**
     * Each flag is set true while its operation runs and reset on each of that method's return
     * paths shown here.
     */
    private val isUpdatingLocation = MutableStateFlow(false)
    private val isPinging = MutableStateFlow(false)
    private val isUploadingTracks = MutableStateFlow(false)

    /**
     * Eagerly starts collecting at once in the given scope, so the value is false until any flag
     * turns true.
     */
    val busyState: StateFlow<Boolean> =
        combine(isUpdatingLocation, isPinging, isUploadingTracks) { updating, pinging, uploading ->
            updating || pinging || uploading
        }.stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * Emits when the ping reports missing capabilities or a forbidden response. With no replay or
     * buffer, emit suspends until current subscribers receive it, and it returns at once if there
     * are none.
     */
    private val uploadEvents = MutableSharedFlow<Unit>()
    val uploadEventsFlow = uploadEvents.asSharedFlow()

    @JvmField var lastUploadDate: Date? = null
    @JvmField var lastUploadForced = false

    init {
        // The task gets this instance and runs for as long as the scope does.
        scope.launch(Dispatchers.Default) { UploadServiceTask(this@FeatureUploader).run() }
    }

    /**
     * Uploads one batch of unsent points and marks the accepted ones as uploaded. Success carries
     * the batch size and is returned only when every edit succeeded; it is 0 when nothing is
     * pending. A call made while another is running fails with LocalUploadInProgress and leaves
     * the flag untouched.
     */
    suspend fun uploadLocalTracks(): Result<Int, TrackUploadError> {
        if (isUploadingTracks.value) {
            return Result.Failure(TrackUploadError.LocalUploadInProgress)
        }
        isUploadingTracks.value = true

        (localStore.removeDuplicatePoints() as? Result.Success)?.value?.let { count ->
            if (count > 0) {
                Logger.log(
                    "Filtered $count points",
                    category = Tracks,
                )
            }
        }

        // Sends the oldest unsent points first, at most 500 at a time. uploadIfNecessary treats a
        // count of 500 as a full batch that may leave points behind.
        val trackPoints = QueryParameters().apply {
            orderByFields.add(
                QueryParameters.OrderBy("location_timestamp", QueryParameters.SortOrder.ASCENDING)
            )
            whereClause = "uploaded = 0"
            maxFeatures = 500
        }.let {
            when (val result = localStore.fetchTrackPoints(it)) {
                is Result.Failure -> {
                    // The flag is cleared before this early return so later calls are not blocked.
                    isUploadingTracks.value = false
                    return Result.Failure(TrackUploadError.QueryFailed(result.exception))
                }
                is Result.Success -> result.value
            }
        }

        if (trackPoints.isEmpty()) {
            // An empty batch returns 0, and 0 < 500 ends the pass in uploadIfNecessary.
            isUploadingTracks.value = false
            return Result.Success(0)
        }

        val beforeTime = LocalTime.now()
        // The features are kept so ArcGISFeature instances can be closed after the upload,
        // whatever its outcome.
        val geotrackerFeatures = trackPoints.map { it.feature }

        // return@run leaves only this block, so the cleanup after it still runs on every outcome.
        val uploadResult: Result<Int, TrackUploadError> = run {
            val featureEdits = when (val saveResult = tracksRepository.saveTrackPoints(trackPoints)) {
                is Result.Failure -> {
                    val failure = saveResult.exception
                    // Only an aborted save schedules a ping before the next upload.
                    if (failure is TrackingService.SaveFailure.Aborted) {
                        needsRetry = true
                    }
                    Logger.log(
                        "Failed to uploadTracks",
                        category = Tracks,
                    )
                    // Logs detail for each known failure kind; the other kinds log only the
                    // general message.
                    when (failure) {
                        is TrackingService.SaveFailure.Aborted -> {
                            logAdditionalInfo("add tracks failed")
                        }
                        is TrackingService.SaveFailure.Unavailable -> {
                            logAdditionalInfo("load tracks table failed")
                        }
                        is TrackingService.SaveFailure.WrappedCause -> {
                            logAdditionalInfo("add tracks failed")
                        }
                        is TrackingService.SaveFailure.EditFailure -> {
                            logAdditionalInfo("apply edits to tracks table failed")
                            failure.cause?.let { cause ->
                                logAdditionalInfo("delete temporary features failed: ${cause.localizedMessage}")
                            }
                        }
                        is TrackingService.SaveFailure.PartialFailure -> {
                            failure.exception.let { cause ->
                                logAdditionalInfo("apply edits to tracks table failed: ${cause.localizedMessage}")
                            }
                            failure.cause2.let { cause ->
                                logAdditionalInfo("delete temporary features failed: ${cause.localizedMessage}")
                            }
                        }
                        else -> {}
                    }
                    // Every save failure, whatever its kind, is reported to the caller as
                    // CountMismatch.
                    return@run Result.Failure(TrackUploadError.CountMismatch)
                }
                is Result.Success -> saveResult.value
            }

            val afterTime = LocalTime.now()
            val duration = Duration.between(beforeTime, afterTime)

            val successfulUploadCount = featureEdits.count { !it.hasCompletedWithErrors() }
            Logger.log(
                "Uploaded $successfulUploadCount features ($duration)",
                category = Tracks,
            )
            // Cleared once the service returned edits, even if some of them failed.
            needsRetry = false

            // Edits are matched to points by index, so the sizes must agree. For example, 500
            // points and 499 edits marks nothing and fails.
            if (featureEdits.size != trackPoints.size) {
                Logger.log(
                    "Upload count mismatch error",
                    category = Tracks,
                )
                return@run Result.Failure(TrackUploadError.CountMismatch)
            }

            // Only the points whose edit succeeded are marked as uploaded in the local geodatabase.
            val successfulUploads = trackPoints.filterIndexed { index, _ ->
                !featureEdits[index].hasCompletedWithErrors()
            }

            // A Wrapped error is unwrapped and logged; every mark failure becomes
            // MarkUploadedFailed.
            when (val markResult = localStore.markAsUploaded(successfulUploads)) {
                is Result.Failure -> {
                    val markError = when (val error = markResult.exception) {
                        is TrackingException.UnknownTrackingException -> TrackUploadError.MarkUploadedFailed(error)
                        is TrackingException.WrappedTrackingException -> {
                            Logger.log(
                                "mark local features as uploaded: ${error.error.localizedMessage}",
                                category = Tracks,
                            )
                            TrackUploadError.MarkUploadedFailed(error.error)
                        }
                        else -> TrackUploadError.MarkUploadedFailed(error)
                    }
                    Result.Failure(markError)
                }
                is Result.Success -> {
                    // Failed points stay at uploaded = 0, so the next query sends them again. With
                    // 500 edits of which 498 succeed, "Failed to upload 2 features" is logged and
                    // CountMismatch is returned.
                    if (successfulUploadCount < featureEdits.size) {
                        val error = featureEdits.mapNotNull { it.error }.firstOrNull()
                        val errorSuffix = error?.localizedMessage?.let { ": $it" }.orEmpty()
                        Logger.log(
                            "Failed to upload ${featureEdits.size - successfulUploadCount} features$errorSuffix",
                            category = Tracks,
                        )
                        Result.Failure(TrackUploadError.CountMismatch)
                    } else {
                        // Reached only when every edit succeeded, so this equals the batch size.
                        Result.Success(featureEdits.size)
                    }
                }
            }
        }

        geotrackerFeatures.filterIsInstance<ArcGISFeature>().forEach { it.close() }
        isUploadingTracks.value = false

        return uploadResult
    }

    private fun logAdditionalInfo(message: String) =
        Logger.log(
            "\u2193 additional info: $message",
            category = Tracks,
        )

    /**
     * Reads the same flags as busyState directly, so it does not lag behind the combine.
     */
    fun isBusy() = isUpdatingLocation.value || isPinging.value || isUploadingTracks.value

    /**
     * Derives the service URL from the tracks table URI and posts to it through the portal. The
     * call succeeds when the response lists Create, Update and Query. If the post fails, a 403
     * gives Forbidden. Otherwise it falls back to loading the portal and checking for a location
     * tracking helper service.
     */
    internal suspend fun pingTestTrackingService(): Result<Unit, PingError> {
        Logger.log("Ping tracking service",
            category = Tracks,
        )
        val tracksUrl = tracksRepository.tracksTable.uri
        // Service URL: the tracks table URL up to and including its last '/'.
        val url = tracksUrl.dropLastWhile { it != '/' }

        // A URI with no '/' leaves nothing after the drop, for example "abc" becomes "".
        if (url.isEmpty()) return Result.Failure(PingError.EmptyUrl)

        val portal = Portal(portalUrl, true)
        val postResult = portal.postRequestAsync(url).awaitResult()

        if (postResult is Result.Success) {
            // A response that cannot be parsed as a JSON object counts as having no capabilities.
            val json = try {
                Json.decodeFromString<JsonObject>(postResult.value)
            } catch (e: Exception) {
                null
            }
            // The element's JSON text is checked case-insensitively for substrings.
            // "Query,Create,Update,Delete" passes, while "Query" alone gives MissingCapabilities.
            val capabilities = json?.get("capabilities")?.toString()
            // Succeed only if all required capabilities are present.
            return if (capabilities != null
                && capabilities.contains("Create", ignoreCase = true)
                && capabilities.contains("Update", ignoreCase = true)
                && capabilities.contains("Query", ignoreCase = true)) {
                Result.Success(Unit)
            } else {
                Result.Failure(PingError.MissingCapabilities)
            }
        } else {
            if (postResult is Result.Failure) {
                val cause = postResult.exception.cause
                // A 403 is reported as Forbidden right away, without loading the portal.
                if (cause is JsonEmbeddedException && cause.code == 403) {
                    Logger.log(
                        "Ping test failed : $cause",
                        category = Tracks,
                    )
                    return Result.Failure(PingError.Forbidden)
                }
            }
            // On this fallback path a configured tracking helper service counts as success without
            // checking capabilities. A portal that fails to load gives EmptyUrl, which makes
            // uploadIfNecessary set needsRetry.
            return when (portal.tryLoad()) {
                is Result.Success -> {
                    val geotrackingConfig = portal.portalInfo.helperServices.locationTrackingService
                    if (geotrackingConfig != null) {
                        Result.Success(Unit)
                    } else {
                        Result.Failure(PingError.Forbidden)
                    }
                }
                is Result.Failure -> Result.Failure(PingError.EmptyUrl)
            }
        }
    }

    /**
     * Saves one location entry unless the last-known-location interval has not passed. A skipped
     * call, or a call made while another runs, reports success without saving. For example, with a
     * 60000 ms interval and the last update 30000 ms ago, nothing is sent.
     */
    suspend fun upload(
        location: LocationDataSource.Location,
        activityType: ActivityType,
        username: String,
        forceUpload: Boolean
    ): Result<Unit, Exception> {
        if (isUpdatingLocation.value) return Result.Success(Unit)

        val lastUpdateMillis = lastLocationUpdate?.timeInMillis ?: 0L
        val nowMillis = Calendar.getInstance().timeInMillis

        if (!forceUpload && nowMillis - lastUpdateMillis < intervalProvider() as Long) return Result.Success(Unit)

        isUpdatingLocation.value = true
        // The timestamp is taken before saving, so a failed save still waits a full interval
        // before the next attempt.
        lastLocationUpdate = Calendar.getInstance()

        val result = tracksRepository.saveLocationEntry(
            location,
            activityType,
            username,
        )

        if (result is Result.Success) {
            Logger.log(
                "Updated last known location",
                category = Tracks,
            )
        }
        if (result is Result.Failure) {
            Logger.log(
                "Failed to update last known location",
                category = Tracks,
            )
        }
        isUpdatingLocation.value = false

        // The save result is passed on unchanged to the caller.
        return result
    }

    /**
     *  Uploads the last known location and the locally stored tracks once the upload interval
     *  has passed, or right away when [forceUpload] is set.
     *
     *  If a retry is pending or [pingRequired] is set, the tracking service is pinged first to
     *  check that it exists and that the user has the necessary capabilities; the upload only
     *  continues if the ping succeeds.
     */
    internal suspend fun uploadIfNecessary(
        location: LocationDataSource.Location?,
        activityType: ActivityType,
        username: String,
        pingRequired: Boolean,
        forceUpload: Boolean,
    ): Result<Unit, UploadException> {
        // Busy and permission checks come before any timing or network work.
        if (isBusy()) return Result.Failure(Busy)
        if (!trackingCallbacks.hasTrackingPermissions()) return Result.Failure(TrackingDisabled)

        val lkLupdateMillis = lastTrackUpload?.timeInMillis ?: 0L
        val nowMillis = Calendar.getInstance().timeInMillis

        if (!forceUpload) {
            // Without an override, the minimum interval is 1 minute while charging or charged and
            // 10 minutes otherwise. For example, on battery with the last pass 4 minutes ago,
            // 240000 < 600000, so the pass is throttled.
            val minimumIntervalMillis = overrideIntervalProvider() as Long?
            val correctedMinimumIntervalMillis = minimumIntervalMillis ?: let {
                val battery = trackingCallbacks.batteryInformation()
                when (battery.state) {
                    BatteryState2.Charging, BatteryState2.Charged -> TimeUnit.MINUTES.toMillis(1L)
                    else -> TimeUnit.MINUTES.toMillis(10L)
                }
            }
             if (nowMillis - lkLupdateMillis < correctedMinimumIntervalMillis) {
                 // A throttled pass still sends the location under its own interval; that result
                 // is ignored.
                 location?.let {
                     upload(it, activityType, username, forceUpload = false)
                 }
                 return Result.Failure(Throttled)
             }
        }

        if (needsRetry || pingRequired) {
            isPinging.value = true
            val pingResult = pingTestTrackingService()
            if (pingResult is Result.Failure) {
                isPinging.value = false

                // EmptyUrl schedules another ping. Missing capabilities or Forbidden set
                // isUploading and notify subscribers. In every case the ping failure is returned.
                when (pingResult.exception) {
                    PingError.EmptyUrl -> {
                        // Ping again on the next attempt.
                        needsRetry = true
                    }
                    PingError.MissingCapabilities,
                    PingError.Forbidden -> {
                        trackerSettings.isUploading = true
                        uploadEvents.emit(Unit)
                    }
                    else -> {}
                }
                return pingResult
            }
            // After a successful ping, clearing lastTrackUpload lets the recursive call pass the
            // throttle. Because needsRetry is also cleared and pingRequired is false, it does not
            // ping again.
            isPinging.value = false
            needsRetry = false
            trackerSettings.isUploading = false

            lastTrackUpload = null

            return uploadIfNecessary(location, activityType, username, pingRequired = false, forceUpload = forceUpload)
        }

        // uploadStart is passed to the pending count later. lastTrackUpload is stamped before
        // uploading, so a failed pass also throttles the next one.
        val uploadStart = Calendar.getInstance()
        lastTrackUpload = Calendar.getInstance()
        val uploadResult: Result<Int, UploadFailure> = if (isBusy()) {
            Result.Failure(UploadFailure.UploadInProgress)
        } else {
            run {
                // A location failure stops the pass before any tracks are sent.
                if (location != null) {
                    val locationResult = upload(location, activityType, username, forceUpload = false)
                    if (locationResult is Result.Failure) {
                        return@run Result.Failure(UploadFailure.UploadLocationFailed(locationResult.exception))
                    }
                }
                when (val tracksResult = uploadLocalTracks()) {
                    is Result.Success -> tracksResult
                    is Result.Failure -> Result.Failure(UploadFailure.UploadTracksFailed(tracksResult.exception))
                }
            }
        }

        // Failures are counted in analytics, logged with a readable reason and returned as they
        // are.
        val uploadedCount = when (uploadResult) {
            is Result.Failure -> {
                UploadAnalytics.Failed.track()
                val error = uploadResult.exception
                val reason = when (error) {
                    UploadFailure.UploadInProgress -> "Upload in progress"
                    is UploadFailure.UploadLocationFailed -> "LKL error: ${error.error.localizedMessage}"
                    is UploadFailure.UploadTracksFailed -> "Upload tracks error: ${error.error.localizedMessage}"
                }
                Logger.log(
                    "Failed to upload tracks: $reason",
                    category = Tracks,
                )
                return Result.Failure(error)
            }
            is Result.Success -> uploadResult.value
        }
        // Reached only when both the location and the track batch succeeded.
        UploadAnalytics.Successful.track()

        // A full batch was uploaded, so more points may still be waiting.
        if (uploadedCount < 500) {
            // Recorded here when the batch was not full; a full batch that leaves nothing pending
            // is recorded below.
            lastUploadDate = Date()
            // Completion is recorded only on this path and the no-pending path below.
            lastUploadForced = forceUpload
            return Result.Success(Unit)
        }

        // Counts the points still pending relative to uploadStart to decide whether another batch
        // is needed.
        val pendingCount = localStore.fetchTracksForUploadCount(uploadStart)
        if (pendingCount <= 0L) {
            lastUploadDate = Date()
            lastUploadForced = forceUpload
            return Result.Success(Unit)
        }
        Logger.log(
            "Pending features: $pendingCount",
            category = Tracks,
        )
        // Resets the throttle and calls again to send the next batch of up to 500. For example,
        // 1200 pending points go out as 500, 500 and then 200, and the pass ends when a batch is
        // smaller than 500, nothing is pending, or a step fails.
        lastTrackUpload = null

        return uploadIfNecessary(location, activityType, username, pingRequired = false, forceUpload = forceUpload)
    }

    /**
     * All errors extend UploadException so any of them fits Result<Unit, UploadException>; the
     * error types without data are singleton objects.
     */
    open class UploadException : Exception()
    object Idle : UploadException()
    object Busy : UploadException()
    object TrackingDisabled : UploadException()
    object Throttled : UploadException()
    object Unexpected : UploadException()
    /**
     * Returned by pingTestTrackingService and passed through unchanged by uploadIfNecessary.
     */
    sealed class PingError : UploadException() {
        object EmptyUrl : PingError()
        object MissingCapabilities : PingError()
        object Forbidden : PingError()
    }

    /**
     * Wraps the failing step of an upload pass together with its cause.
     */
    sealed class UploadFailure : UploadException() {
        object UploadInProgress : UploadFailure()
        data class UploadLocationFailed(val error: Exception) : UploadFailure()
        data class UploadTracksFailed(val error: TrackUploadError) : UploadFailure()
    }

    /**
     * Failures of a single batch in uploadLocalTracks; the query failure keeps its
     * TrackingException.
     */
    sealed class TrackUploadError : UploadException() {
        object LocalUploadInProgress : TrackUploadError()
        object CountMismatch : TrackUploadError()
        data class QueryFailed(val queryError: TrackingException) : TrackUploadError()
        class MarkUploadedFailed(error: Exception) : TrackUploadError()
    }
}
