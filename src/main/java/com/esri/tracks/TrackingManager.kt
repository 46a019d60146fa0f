/*
 * Turns incoming device locations into stored track points, drawn track lines and uploads. Each
 * location event from TrackingLocationProvider is filtered in onLocationChanged. It is then saved
 * to a CachedTrackingTable, drawn through LineManager and handed to FeatureUploader. Most of the
 * work needs initDatabase to have set tracksTable, uploader and tracksStore first; until then,
 * saving, purging, drawing and uploading return early or fail with Idle. The init block starts
 * several coroutines on the supplied scope at the same time. They share lastLocation, the
 * upload-pending flag and pendingState, which gets an event after every line regeneration.
 */
package com.esri.tracks

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.esri.arcgisruntime.data.Geodatabase
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.fieldmaps.beta.R
import app.config.RemoteConfig
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.asFlow
import java.text.DateFormat
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import app.session2.SessionManager
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import solvadex.awaitLoad
import logging.Logger
import app.session.SessionState2
import app.tracking2.ActivityType
import app.tracking2.BatteryInformation
import app.tracking2.CachedTrackingTable
import app.tracking2.DisplayDates
import app.tracking2.LinesTable
import app.tracking2.TrackingException
import app.tracking2.MotionTracker
import app.tracking2.TrackingLocationProvider
import app.tracking2.StatusNotificationChannel
import app.tracking2.UserTrackingSettings
import app.tracking2.TrackingService
import app.tracking2.LineManager
import app.tracking2.LastKnownLocationIntervalProperty
import app.tracking2.UploadTracksIntervalProperty
import app.tracking2.FeatureUploader
import app.dialog.host.Event
import app.dialog.host.Result
import app.dialog.host.postEvent

/**
 * Registers itself as a process lifecycle observer and keeps doing so until signOut removes it;
 * every background job runs on the injected scope, so cancelling that scope stops them all.
 */
class TrackingManager(
    context: Context,
    trackIdProvider: MotionTracker,
    tracking: TrackingBackend,
    internal val preferences: TrackerSettings,
    @JvmField val network: RemoteConfig,
    settings: UserTrackingSettings,
    internal val scope: CoroutineScope,
) : DefaultLifecycleObserver {
    private val tracking: TrackingBackend = tracking
    internal val settings: UserTrackingSettings = settings
    /**
     * Its events stream is forwarded to onLocationChanged together with the current MotionTracker
     * activity state.
     */
    private val database = TrackingLocationProvider(context, scope, settings, trackIdProvider)
    private var inForeground = true
    /**
     * Stays null until initDatabase succeeds; while null, upload returns
     * Failure(FeatureUploader.Idle).
     */
    @JvmField var uploader: FeatureUploader? = null
    private var contextProvider: Job? = null
    private var uploadState: Job? = null
    /**
     * Holds the single observer of the upload-retry LiveData; observeRecentTracks cancels the old
     * one before replacing it.
     */
    private var recentTracksJob: Job? = null
    /** The running upload, if any (callers wait for it with join). */
    val uploadJob: Job? get() = uploadState
    /**
     * Assigned only after both geodatabase tables load; while null, onLocationChanged and
     * purgeOldFeatures return early and uploadPending is false.
     */
    internal var tracksTable: CachedTrackingTable? = null
    internal var tracklinesTable: LinesTable? = null
    /**
     * Passed as the last argument of each table save, as an empty string when null.
     */
    var sessionId: String? = null
    /**
     * Created last in initDatabase, so points are drawn incrementally only once everything else is
     * ready.
     */
    private var tracksStore: LineManager? = null

    private var sharingStopped = false
    /**
     * The last accepted location, used to skip exact repeats and as the payload for the periodic
     * and finishing uploads.
     */
    var lastLocation: LocationDataSource.Location? = null
    var lastLocationSource: ActivityType? = null
    /**
     * Gets an event after every regenerateLines pass, whether or not lines were drawn.
     */
    private val pendingStateLive = MutableLiveData<Event<Unit>>()
    val pendingState = pendingStateLive

    /**
     * True while the tracks table reports at least one feature awaiting upload; refreshed after
     * saves, uploads and whenever the uploader turns idle.
     */
    private val uploadPendingState = MutableStateFlow(false)
    val uploadPending = uploadPendingState.asStateFlow()

    /**
     * Copies every value of tracking.migrationInProgressFlow(), collected in init.
     */
    @JvmField internal val signedInState = MutableStateFlow(false)
    val signedIn = signedInState.asStateFlow()

    init {
        // Lifecycle observers must be added on the main thread, hence the Main dispatcher.
        scope.launch(Dispatchers.Main) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this@TrackingManager)
        }
        database.events.onEach { location ->
            onLocationChanged(location as LocationDataSource.Location, MotionTracker.activityStateFlow.value as ActivityType)
        }.launchIn(scope)
        // trackingEnabled is a StateFlow, so its current value triggers a first subscription right
        // away, and every later change resubscribes.
        settings.trackingEnabled.onEach {
            observeRecentTracks()
        }.launchIn(scope)
        scope.launch {
            purgeOldFeatures()
        }
        scope.launch {
            // collectLatest cancels a pending scheduleStopSharing delay as soon as a new end time
            // arrives.
            settings.stopSharingAt.collectLatest { endTime ->
                scheduleStopSharing(endTime)
            }
        }
        // Changing the display range redraws all lines for the new dates.
        settings.tracksDisplayRange.onEach {
            regenerateLines()
        }.launchIn(scope)
        scope.launch {
            initDatabase()
        }
        scope.launch {
            tracking.migrationInProgressFlow().collect {
                signedInState.value = it
            }
        }
        scope.launch {
            updateUploadPendingStatus()
        }
        scope.launch {
            // The interval is read again on every pass, so a changed trackingInterval takes effect
            // after the current delay ends; uploads happen only in last-known-location mode, and
            // lastLocation may still be null.
            while (true) {
                delay(uploadFrequencyMillis)
                if (settings.onlyShareLastKnownLocation.value) {
                    upload(lastLocation, lastLocationSource)
                }
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        inForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        inForeground = false
    }

    /**
     * Runs at most one cleanup per UTC day. If the stored time is after today's UTC midnight, it
     * returns. Otherwise it waits 60 s, then deletes points older than 72 hours in batches of
     * 5000, pausing 60 s between them. For example, 12000 old points are removed as 5000, 5000 and
     * 2000, and the short last batch ends the loop. A failure or a missing table returns without
     * recording a time, so the next call tries again.
     */
    suspend fun purgeOldFeatures() {
        val sharedPreferences = preferences.sharedPreferences
        val lastCleanup = if (sharedPreferences.contains(LAST_CLEANUP_TIME_KEY)) {
            Calendar.getInstance().apply {
                timeInMillis = sharedPreferences.getLong(LAST_CLEANUP_TIME_KEY, 0L)
            }
        } else {
            null
        }
        if (lastCleanup != null) {
            val startOfToday = Instant.now().truncatedTo(ChronoUnit.DAYS)
            if (lastCleanup.toInstant().isAfter(startOfToday)) {
                return
            }
        }
        delay(PURGE_DELAY_MILLIS)
        while (true) {
            val olderThan = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // Moves the cutoff back 72 hours from now.
            olderThan.timeInMillis = olderThan.timeInMillis - TimeUnit.HOURS.toMillis(72L)
            val table = tracksTable ?: return
            when (val result = table.removeUploadPointsOlderThan(olderThan, PURGE_BATCH_SIZE)) {
                is Result.Success -> {
                    val purged = result.value
                    Logger.log("Purged $purged features", Logger.LogCategory.Tracks)
                    // A full batch means more old features may remain
                    if (purged != PURGE_BATCH_SIZE) {
                        break
                    }
                    delay(PURGE_DELAY_MILLIS)
                }
                is Result.Failure -> return
            }
        }
        val now: Calendar? = Calendar.getInstance()
        // Recording the finish time makes a later call on the same UTC day return immediately.
        preferences.sharedPreferences.edit {
            if (now != null) {
                putLong(LAST_CLEANUP_TIME_KEY, now.timeInMillis)
            } else {
                remove(LAST_CLEANUP_TIME_KEY)
            }
        }
    }

    /**
     * Steps run in order: migrate, load the geodatabase, load both feature tables, wrap them,
     * build the upload service, then the line store. Any failure returns Failure before the
     * remaining fields are assigned.
     */
    suspend fun initDatabase(): Result<Unit, Exception> {
        Logger.log(
            "Last known location upload frequency is ${settings.trackingInterval.value} seconds.",
            Logger.LogCategory.Tracks,
        )
        Logger.log(
            "Only share last known location is ${settings.onlyShareLastKnownLocation.value}",
            Logger.LogCategory.Tracks,
        )
        if (!tracking.migrateGeodatabase()) {
            return Result.Failure(Exception("Failed to migrate tracking database"))
        }
        val geodatabase = when (val result = tracking.loadGeodatabase()) {
            is Result.Success -> result.value
            is Result.Failure -> return Result.Failure(result.exception)
        }
        val tracksTable = geodatabase.getGeodatabaseFeatureTable(TRACKS_TABLE_NAME)
        tracksTable.awaitLoad()
        if (tracksTable.loadError != null) {
            return Result.Failure(tracksTable.loadError)
        }
        val tracklinesSource = geodatabase.getGeodatabaseFeatureTable(TRACKLINES_TABLE_NAME)
        tracklinesSource.awaitLoad()
        if (tracklinesSource.loadError != null) {
            return Result.Failure(tracklinesSource.loadError)
        }
        val tracksCache = CachedTrackingTable(tracksTable)
        val lines = LinesTable(tracklinesSource)
        // The tables are set before the uploader exists, so a location arriving in between is
        // saved but its upload returns Idle.
        this.tracksTable = tracksCache
        tracklinesTable = lines
        val repository = TrackingService(
            settings.serviceUrl,
            settings.lastKnownLocationUrl,
            settings.userFullName,
            settings.username,
            preferences,
            tracking,
        )
        val uploadService = FeatureUploader(
            repository,
            tracksCache,
            tracking,
            preferences,
            LastKnownLocationIntervalProperty(this),
            UploadTracksIntervalProperty(this),
            settings.portalUrl,
            scope,
        )
        uploader = uploadService
        // Recounts pending features now that a table exists; before this the flag was forced
        // false.
        updateUploadPendingStatus()
        // Each upload event redraws the lines.
        uploadService.uploadEventsFlow.onEach {
            regenerateLines()
        }.launchIn(scope)
        // Recounts only on the transition to idle, not while an upload is running.
        uploadService.busyState.onEach { busy ->
            if (!busy) {
                updateUploadPendingStatus()
            }
        }.launchIn(scope)
        tracksStore = LineManager(tracksCache, lines)
        regenerateLines()
        return Result.Success(Unit)
    }

    val uploadFrequencyMillis: Long
        get() = TimeUnit.SECONDS.toMillis(settings.trackingInterval.value.toLong())

    /**
     * Drops stale and duplicate locations, then either sends the location directly
     * (last-known-only mode) or saves it, draws it if it passes the filters, and attempts an
     * upload.
     */
    internal suspend fun onLocationChanged(
        location: LocationDataSource.Location,
        source: ActivityType,
    ) {
        val table = tracksTable ?: return
        val now = Calendar.getInstance().timeInMillis
        val locationTime = TimestampCorrection.correct(location.timeStamp.timeInMillis)
        // Locations that are 10 seconds old or more are ignored
        if (TimeUnit.MILLISECONDS.toSeconds(now - locationTime) >= 10L) {
            return
        }
        val previous = lastLocation
        // Only an exact repeat of position, timestamp and horizontal accuracy is skipped.
        if (previous != null &&
            location.position.y == previous.position.y &&
            location.position.x == previous.position.x &&
            location.timeStamp == previous.timeStamp &&
            location.horizontalAccuracy == previous.horizontalAccuracy
        ) {
            return
        }
        lastLocation = location
        lastLocationSource = source
        // In this mode nothing is saved to the table or drawn.
        if (settings.onlyShareLastKnownLocation.value) {
            uploader?.upload(location, source, settings.username, false)
            return
        }
        // The session id from preferences and the in-memory sessionId are both saved, each as an
        // empty string when absent.
        val storedSessionId = preferences.sharedPreferences.getString(SESSION_ID_KEY, null)
        val result = table.save(
            location,
            source,
            storedSessionId.orEmpty(),
            tracking.batteryInformation(),
            sessionId.orEmpty(),
        )
        // A failed save drops the point without drawing, recounting or uploading it.
        if (result !is Result.Success) {
            return
        }
        val point = result.value
        updateUploadPendingStatus()
        val store = tracksStore
        if (store != null) {
            val accuracyFilterEnabled = settings.accuracyFilterEnabled.value
            val displayRange = settings.tracksDisplayRange.value
            // With the accuracy filter on, inaccurate points are only drawn when they carry a speed
            val keepPoint = if (accuracyFilterEnabled && !(point.horizontalAccuracy <= 10.0) &&
                (!(point.horizontalAccuracy <= 25.0) || point.verticalAccuracy == null)
            ) {
                point.speed != null || (point.verticalAccuracy != null && point.speed != null)
            } else {
                true
            }
            if (keepPoint) {
                val dates = DisplayDates.Factory.fromSelection(displayRange)
                val pointTime = point.timestamp.toInstant()
                val start = dates.fromDate
                val end = dates.toDate
                // A null end date means an open-ended range; both bounds are exclusive.
                val inDisplayRange = if (end == null) {
                    pointTime.isAfter(start.toInstant())
                } else {
                    pointTime.isAfter(start.toInstant()) && pointTime.isBefore(end.toInstant())
                }
                if (inDisplayRange) {
                    val spatialReference = table.cache.table.spatialReference
                    // Adds just this point to the existing lines instead of querying the whole
                    // range again.
                    store.process(flowOf(point), spatialReference)
                }
            }
        }
        // Upload is attempted even when the point was not drawn.
        upload(location, source, updateTracksLayer = true)
    }

    private suspend fun observeRecentTracks() {
        // Each emission of the returned LiveData triggers a full redraw.
        val recentTracks = tracking.scheduleUploadRetry(Duration.ofMinutes(10L))
        recentTracksJob?.cancel()
        recentTracksJob = recentTracks.asFlow().onEach {
            regenerateLines()
        }.launchIn(scope)
    }

    internal suspend fun scheduleStopSharing(endTime: Calendar) {
        // An end time already in the past does nothing.
        if (endTime < Calendar.getInstance()) {
            return
        }
        // This runs inside collectLatest, so a new stopSharingAt value cancels this delay.
        delay(endTime.timeInMillis - Calendar.getInstance().timeInMillis)
        sharingStopped = true
        // Tracking is turned off before the notification is built, so if requireNotNull throws,
        // sharing still stops.
        settings.updateTrackingEnabled(false)
        val notifier = StatusNotificationChannel.instance
        val context = requireNotNull(notifier.context)
        val notification = notifier.buildNotification(
            "",
            context.getString(
                R.string.location_sharing_stopped_format,
                DateFormat.getTimeInstance(DateFormat.SHORT).format(endTime.time),
            ),
            null, false, true, emptyList(), null,
        ) { it }
        // The notification text shows the end time in the short local time format.
        NotificationManagerCompat.from(context).notify(notifier.generateNotificationId(context.resources), notification)
    }

    suspend fun clearAndReset() {
        resetTracksData()
        regenerateLines()
    }

    /**
     * Repeats until nothing is pending or a non-busy failure occurs. While the uploader is busy,
     * it suspends until busyState is false and then retries, so it can wait as long as uploads
     * keep running.
     */
    suspend fun finishPendingUploads(): Result<Unit, FeatureUploader.UploadException> {
        if (!uploadPending.value) {
            return Result.Success(Unit)
        }
        // fromObserver = true becomes forceUpload for the uploader.
        return when (val result = upload(lastLocation, lastLocationSource, fromObserver = true)) {
            is Result.Success -> {
                if (!uploadPending.value) {
                    Result.Success(Unit)
                } else {
                    finishPendingUploads()
                }
            }
            is Result.Failure -> {
                val error = result.exception
                val isBusy = error is FeatureUploader.Busy ||
                    error is FeatureUploader.TrackUploadError.LocalUploadInProgress ||
                    error is FeatureUploader.UploadFailure.UploadInProgress
                if (!isBusy) {
                    result
                } else {
                    // Wait until the uploader is ready again, then retry
                    uploader?.busyState?.filter { !it }?.first()
                    finishPendingUploads()
                }
            }
        }
    }

    /**
     * Returns the backend flow itself on every access, not the copy in signedIn.
     */
    val signedInFlow: StateFlow<Boolean>
        get() = tracking.migrationInProgressFlow()

    val sharingEnabledFlow: StateFlow<Boolean>
        get() = settings.locationSharingEnabled

    /** Whether tracking is on (the user's tracking setting). */
    @JvmField val trackingEnabled: StateFlow<Boolean> = settings.trackingEnabled

    /** Turns tracking on or off (the user's tracking setting). */
    fun setTrackingEnabled(enabled: Boolean) {
        settings.updateTrackingEnabled(enabled)
    }

    /**
     * Whether the user may switch tracking off now; nothing here holds tracking on, so it stays
     * true.
     */
    @JvmField val canStopTracking: StateFlow<Boolean> = MutableStateFlow(true)

    /** Turns location alerts (geotrigger monitoring, the user's setting) on or off. */
    fun setLocationAlertsEnabled(enabled: Boolean) {
        // Does nothing when no user is signed in.
        SessionManager.currentUser()?.userSettings?.setIsRaldetorTracking(enabled)
    }

    /** Whether tracking is paused (no location is recorded). */
    val locationFlow: StateFlow<Boolean>
        get() = preferences.paused

    /**
     * Fire-and-forget: the caller returns before the query runs. Without a line store it still
     * posts pendingState.
     */
    fun regenerateLines() {
        scope.launch {
            val store = tracksStore
            if (store != null) {
                val accuracyFilterEnabled = settings.accuracyFilterEnabled.value
                val displayRange = settings.tracksDisplayRange.value
                val dates = DisplayDates.Factory.fromSelection(displayRange)
                // Rebuilds the lines for the selected date range, applying the accuracy filter
                // setting.
                store.queryTracks(dates.fromDate, dates.toDate, accuracyFilterEnabled)
            }
            pendingStateLive.postEvent(Unit)
        }
    }

    /**
     * Removes current session information and stored data.
     */
    suspend fun signOut(): Result<Unit, TrackingException> {
        // Observer removal is launched on Main and is not awaited by the rest of signOut.
        scope.launch(Dispatchers.Main) {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this@TrackingManager)
        }
        tracking.cancelMigrateGeodatabase()
        // Clearing the cleanup time means the next purgeOldFeatures call will clean up again.
        preferences.sharedPreferences.edit {
            remove(SESSION_ID_KEY)
            remove(DEVICE_ID_KEY)
            remove(LAST_CLEANUP_TIME_KEY)
            remove(TRACKING_PAUSED_KEY)
        }
        settings.updateTrackingEnabled(false)
        return resetTracksData()
    }

    suspend fun updateUploadPendingStatus() {
        // A null table counts as nothing pending.
        val table = tracksTable
        if (table == null) {
            uploadPendingState.value = false
            return
        }
        val featureCount = table.fetchTracksForUploadCount(null)
        uploadPendingState.value = featureCount > 0L
    }

    /**
     * Delegates cleanup to the backend and always reports success.
     */
    private suspend fun resetTracksData(): Result<Unit, TrackingException> = coroutineScope {
        tracking.onUserSignedOut()
        Result.Success(Unit)
    }

    suspend fun upload(
        location: LocationDataSource.Location?,
        source: ActivityType?,
        updateTracksLayer: Boolean = false,
        fromObserver: Boolean = false,
    ): Result<Unit, FeatureUploader.UploadException> {
        // Without an uploader this returns Idle, which finishPendingUploads treats as a final
        // failure.
        val uploadService = uploader ?: return Result.Failure(FeatureUploader.Idle)
        val uploadResult = uploadService.uploadIfNecessary(
            location,
            source ?: ActivityType.Unknown,
            settings.username,
            pingRequired = false,
            forceUpload = fromObserver,
        )
        // Recounts pending features after every attempt, whether it succeeded or failed.
        updateUploadPendingStatus()
        return uploadResult
    }

    companion object {
        /**
         * 60000 ms, waited before the first purge batch and between batches.
         */
        val PURGE_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(60L)

        /**
         * A batch that removes exactly this many rows triggers another pass.
         */
        private const val PURGE_BATCH_SIZE = 5000
        private const val TRACKS_TABLE_NAME = "trackpoints"
        private const val TRACKLINES_TABLE_NAME = "tracklines"
        private const val LAST_CLEANUP_TIME_KEY = "tracking-last-cleanup-time"
        private const val SESSION_ID_KEY = "tracking-sessionId"
        private const val DEVICE_ID_KEY = "tracking-deviceId"
        private const val TRACKING_PAUSED_KEY = "tracking-paused"
    }

    /**
     * Operations the manager delegates: geodatabase migration and loading, sign-out cleanup, retry
     * scheduling and battery readings.
     */
    interface TrackingBackend {
        fun hasNetworkTransport(): Boolean

        suspend fun loadGeodatabase(): Result<Geodatabase, Exception>

        fun onUserSignedOut()

        suspend fun migrateGeodatabase(): Boolean

        suspend fun cancelMigrateGeodatabase()

        fun migrationInProgressFlow(): StateFlow<Boolean>

        fun hasTrackingPermissions(): Boolean

        fun hasMigrationFailed(): Boolean

        fun startTrackingSession()

        /**
         * The LiveData is observed only for its emissions; their values are ignored.
         */
        fun scheduleUploadRetry(duration: Duration): LiveData<*>

        fun batteryInformation(): BatteryInformation
    }

    private val startBlocked = MutableStateFlow(false)

    /** Whether starting location sharing is refused now; nothing here refuses it, so it stays false. */
    fun isStartBlocked(): StateFlow<Boolean> = startBlocked

    /** Turns location sharing on (the user's tracking setting) for a launch command. */
    fun startSharing(command: app.map.support.LaunchRequest.Command.Step) {
        settings.updateTrackingEnabled(true)
    }

    /** Turns location sharing off (the user's tracking setting). */
    fun stopSharing() {
        settings.updateTrackingEnabled(false)
    }
}
