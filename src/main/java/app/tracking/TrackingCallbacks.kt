/*
 * Provides the tracking backend on Android. It finds a per-user tracking geodatabase, creates it
 * from a bundled asset when it is absent, opens it, and upgrades older tracking data to the
 * current schema. Migration copies trackpoint rows from a source geodatabase into a destination in
 * pages of 100 inside one coroutine job. A state flow exposes that job's progress, and the
 * sign-out path stops it by setting a shared flag and then waiting on the job. The class also
 * schedules WorkManager jobs for tracking sessions and delayed upload retries, and reports
 * network, permission and battery state.
 */
package app.tracking

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.AssetManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.BatteryManager
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.dialog.host.PermissionHelper
import app.dialog.host.Result
import app.map.getTrackpointsTable as trackpointsTable
import app.session2.SessionManager
import app.tracking2.BatteryInformation
import app.tracking2.BatteryState2
import app.util.AppUtils
import solvadex.AsyncHelper
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.Geodatabase
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.fieldmaps.tracks.TrackingSessionWorker
import com.esri.fieldmaps.tracks.TracksUploadWorker
import com.esri.tracks.TrackingManager
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger
import logging.Logger.LogCategory

/**
 * The implementation of TrackingBackend.
 *
 * Depending on the version of the tracking geodatabase, migrations may need to occur.
 *
 * If the V1 tracking file is present, it will be migrated to the v3 tracking geodatabase using
 * migrateGeodatabase(). This is a long-running task and can be cancelled by signing out
 * using cancelMigrateGeodatabase().
 *
 * If the V2 tracking geodatabase is present, it will have its data migrated to the new V3
 * tracking geodatabase.
 */
class TrackingCallbacks(private val context: Context, private val scope: CoroutineScope) : TrackingManager.TrackingBackend {

    /**
     * Legacy location directly under the app's external files directory, not per user. A file here
     * means v1 data still needs migrating.
     */
    private val trackerPath =
        Uri.Builder().path(context.getExternalFilesDir(null)?.absolutePath)
            .appendPath("tracker.geodatabase")
            .build().toString()
    /**
     * Lazy, so the current user's id is read on first use and the path then stays fixed for the
     * life of this instance.
     */
    private val geodatabasePathValue = lazy {
        buildUserPath("TRACKER")
    }
    private val assets = context.assets

    private val legacyFile = lazy { File(trackerPath) }
    private val trackerFile = lazy { File(getGeodatabasePath()) }
    /**
     * Set to true by a failed V2 check, copy or rename, and never reset here. It becomes the
     * Boolean result of the migration methods and of hasMigrationFailed.
     */
    private var migrationFailed = false
    /**
     * True only while a migration coroutine runs. It is cleared in that coroutine's finally block,
     * so failures and sign-out also clear it.
     */
    private val migrationInProgressState = MutableStateFlow(false)
    private val migrationInProgress = migrationInProgressState.asStateFlow()
    /**
     * Once set, later migration calls and cancelMigrateGeodatabase join this job instead of
     * starting their own.
     */
    private var migrationJob: Job? = null
    /**
     * Written by cancelMigrateGeodatabase and read by the copy loop after each page query, which
     * is how a running migration is stopped.
     */
    private var userSignedOut = false

    companion object {
        // Name of the initial TrackingSessionWorker, used to keep track of ongoing tasks.
        const val TrackingSessionWorker = "tracking-session-work"

        const val FailSafeTracksUpload = "TracksFailsafeUpload"
    }

    override fun hasNetworkTransport() = AppUtils.hasAnyNetworkTransport(context)

    override suspend fun loadGeodatabase(): Result<Geodatabase, Exception> {
        // Any exception while copying, scanning or constructing the geodatabase returns a Failure
        // before loading is attempted.
        val geodatabase = try {
            withContext(Dispatchers.IO) {
                // The first launch for a user gets a copy of the empty template, so the
                // geodatabase always has the expected schema.
                if (!getTrackerFile().exists()) {
                    copyAssetToFile(getTrackerFile(), assets)
                }

                // scan for geodatabase and associated files
                MediaScannerConnection.scanFile(context,
                    arrayOf(trackerPath, geodatabasePathValue.value),null,null)

                // open the geodatabase from the local device
                Geodatabase(geodatabasePathValue.value)
            }
        } catch (e: Exception) {
            return Result.Failure(e)
        }

        // wait for the geodatabase to load
        val loadResult = AsyncHelper.load(geodatabase)
        return when (loadResult) {
            is Result.Success -> {
                Result.Success(geodatabase)
            }
            is Result.Failure -> {
                Result.Failure(loadResult.exception)
            }
        }
    }

    /**
     * Intentionally empty. Sign-out cleanup of migration files happens in
     * cancelMigrateGeodatabase.
     */
    override fun onUserSignedOut() {}

    /**
     * Begins migrating the v1 geodatabase to v2, or the v2 geodatabase to v3.
     */
    override suspend fun migrateGeodatabase() = if (legacyFile.value.exists()) {
        // Checks v1 data first and copies it into the per-user geodatabase. Otherwise it opens the
        // per-user file to test for V2. With neither, there is nothing to migrate and the result
        // is true.
        migrateGeodatabaseFile(trackerPath, geodatabasePathValue.value)
    } else if (isV2Geodatabase()) {
        migrateV2Geodatabase()
    } else {
        true
    }

    /**
     * Stops migration of the v1 geodatabase to v2.
     * Performed when the user signs out of the app.
     */
    override suspend fun cancelMigrateGeodatabase() {
        // Set before joining, so a running copy loop exits after its current page. The join then
        // waits for the job to finish its cleanup before files are deleted.
        userSignedOut = true
        migrationJob?.join()
        // The legacy file exists only when its migration never completed. In that case both it and
        // the partly filled per-user file are removed, so the next sign-in starts from scratch.
        if (legacyFile.value.exists()) {
            legacyFile.value.delete()
            if (getTrackerFile().exists()) {
                getTrackerFile().delete()
            }
        }
    }

    /**
     * A [Flow] that indicates if the geodatabase is migrating.
     */
    override fun migrationInProgressFlow() = migrationInProgress

    /**
     * Determines if all tracking permissions have been granted to the app.
     */
    override fun hasTrackingPermissions() =
        (if (PermissionHelper.areAllGranted(PermissionHelper.getTrackingPermissions())) {
            // Only this branch makes the method return true. DeniedShouldPrompt and Denied both
            // compare unequal to Granted, so the rationale check never changes the Boolean result.
            PermissionHelper.PermissionState.Granted
        } else {
            if (PermissionHelper.anyShouldShowRationale(PermissionHelper.getTrackingPermissions())) {
                PermissionHelper.PermissionState.DeniedShouldPrompt
            } else {
                PermissionHelper.PermissionState.Denied
            }
        } == PermissionHelper.PermissionState.Granted)

    /**
     * Whether the migration failed.
     */
    override fun hasMigrationFailed(): Boolean = migrationFailed

    /**
     * Starts a tracked session.
     */
    override fun startTrackingSession() {
        // KEEP means that while work under this unique name is enqueued or running, this new
        // request is dropped.
        val workRequest = OneTimeWorkRequestBuilder<TrackingSessionWorker>().build()
        WorkManager.getInstance(context.applicationContext)
        .enqueueUniqueWork(
            TrackingSessionWorker,
            ExistingWorkPolicy.KEEP,
            workRequest
        )
    }

    /**
     * Schedules an upload retry after the duration has passed.
     */
    override fun scheduleUploadRetry(duration: Duration): LiveData<*> {
        val workRequest = OneTimeWorkRequestBuilder<TracksUploadWorker>()
            .setInitialDelay(duration.toMillis(), TimeUnit.MILLISECONDS)
            .build()

        // REPLACE cancels any pending retry, so only the newest delay counts. The returned
        // LiveData follows this request's own id.
        WorkManager.getInstance(context).enqueueUniqueWork(FailSafeTracksUpload,
            ExistingWorkPolicy.REPLACE, workRequest)
        return WorkManager.getInstance(context).getWorkInfoByIdLiveData(workRequest.id)
    }

    /**
     * The current state of battery
     */
    override fun batteryInformation(): BatteryInformation {
        // Registering a null receiver does not listen for updates. It only returns the last sticky
        // battery broadcast, or null if there is none.
        val batteryStatusIntent: Intent? = context.registerReceiver(null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val extras = batteryStatusIntent?.extras
        val batteryPct = if (batteryStatusIntent != null && extras != null) {
            val level = extras.getInt(BatteryManager.EXTRA_LEVEL)
            val scale = extras.getInt(BatteryManager.EXTRA_SCALE)
            // Example: level 45 with scale 100 gives 45.0, and level 3 with scale 4 gives 75.0.
            level / scale.toDouble() * 100
        } else {
            0.0
        }
        // A missing intent or a missing status extra both fall back to BATTERY_STATUS_UNKNOWN.
        val batteryStatus: Int = context.registerReceiver(null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let { intent ->
            intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        } ?: BatteryManager.BATTERY_STATUS_UNKNOWN
        // Any other status, such as not charging, maps to Unknown.
        val charging = when (batteryStatus) {
            BatteryManager.BATTERY_STATUS_CHARGING -> BatteryState2.Charging
            BatteryManager.BATTERY_STATUS_DISCHARGING -> BatteryState2.Unplugged
            BatteryManager.BATTERY_STATUS_FULL -> BatteryState2.Charged
            else -> BatteryState2.Unknown
        }

        return BatteryInformation(batteryPct, charging)
    }

    private fun copyAssetToFile(file: File, assetManager: AssetManager) {
        // Creates the parent directory of the tracker file, not of the argument. Both callers pass
        // paths in that same per-user directory.
        getTrackerFile().parentFile?.takeUnless { it.exists() }?.mkdirs()
        // Streams the bundled template asset into the target with an 8 KB buffer, writing over any
        // existing bytes.
        assetManager.open("tracker.geodatabase", AssetManager.ACCESS_BUFFER).use { inputStream ->
            file.createNewFile()
            file.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream, 8192)
            }
        }
    }

    /*
     * Build the tracker file/geodatabase path using the uniqueUserId.
     */
    private fun buildUserPath(path: String): String {
        // The result has the form externalFilesDir/uniqueUserId/name. The user id is appended
        // without encoding, as it stands.
        return Uri.Builder().path(context.getExternalFilesDir(null)?.absolutePath)
            .appendEncodedPath(SessionManager.currentUserFlow.value?.uniqueUserId)
            .appendPath(path)
            .build().toString()
    }

    private fun getTrackerFile(): File {
        return trackerFile.value
    }

    private fun getGeodatabasePath(): String {
        return geodatabasePathValue.value
    }

    /**
     * A simple check to see if the geodatabase is a V2 geodatabase.
     */
    private suspend fun isV2Geodatabase(): Boolean {
        // A missing file is simply not V2. It does not mark the migration as failed.
        if (!getTrackerFile().exists()) {
            return false
        }

        val geodatabase = Geodatabase(getGeodatabasePath())
        val loadResult = AsyncHelper.load(geodatabase)
        // If the file exists but cannot be loaded, the migration is recorded as failed, and
        // migrateGeodatabase then returns false.
        if (loadResult is Result.Failure) {
            migrationFailed = true
            return false
        }

        val trackpoints = geodatabase.trackpointsTable()
        if (trackpoints == null) {
            geodatabase.close()
            migrationFailed = true
            return false
        }
        when (AsyncHelper.load(trackpoints)) {
            is Result.Failure -> {
                geodatabase.close()
                migrationFailed = true
                return false
            }
            else -> {}
        }
        // A trackpoints table without a "level_id" field is treated as V2. A table that has the
        // field needs no migration.
        val hasLevelId = trackpoints.fields.any { it.name == "level_id" }
        geodatabase.close()
        return !hasLevelId
    }

    /**
     * Generic migration process that migrates data from tracking database `v1 -> v2` or
     * tracking database `v2 -> v3`.
     */
    private suspend fun migrateGeodatabaseFile(
        fromGeodatabasePath: String,
        toGeodatabasePath: String
    ): Boolean {
        // Any earlier job, running or finished, is joined and its outcome is returned. No second
        // migration starts in this instance.
        migrationJob?.apply {
            join()
            return !migrationFailed
        }

        // Set before launching, so observers see true before any copying begins.
        migrationInProgressState.value = true
        migrationJob = scope.launch(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            var openedFromGeodatabase: Geodatabase? = null
            var openedToGeodatabase: Geodatabase? = null
            try {
                Logger.log(
                    "Tracking database migration started",
                    LogCategory.Tracks
                )
                // The destination starts from the template so that its trackpoints table exists
                // for the inserts.
                val toGeodatabaseFile = File(toGeodatabasePath)
                if (!toGeodatabaseFile.exists()) {
                    copyAssetToFile(toGeodatabaseFile, assets)
                }

                val fromGeodatabase = Geodatabase(fromGeodatabasePath)
                openedFromGeodatabase = fromGeodatabase
                val toGeodatabase = Geodatabase(toGeodatabasePath)
                openedToGeodatabase = toGeodatabase
                // Both geodatabases preload concurrently, and the copy waits for both.
                listOf(
                    async { AsyncHelper.preload(fromGeodatabase) },
                    async { AsyncHelper.preload(toGeodatabase) }
                ).awaitAll()

                // If either geodatabase lacks a trackpoints table, the copy is skipped and
                // execution goes straight to closing both.
                fromGeodatabase.trackpointsTable()?.let { fromTrackpoints ->
                    toGeodatabase.trackpointsTable()?.let { toTrackpoints ->
                        AsyncHelper.preload(fromTrackpoints)
                        AsyncHelper.preload(toTrackpoints)

                        // Makes the copy resumable: the highest object id already in the
                        // destination marks where an earlier interrupted run stopped.
                        val getLastPreviouslyTransferred = QueryParameters().apply {
                            maxFeatures = 1
                            isReturnGeometry = false
                            orderByFields.add(QueryParameters.OrderBy(toTrackpoints.objectIdField,
                                QueryParameters.SortOrder.DESCENDING))
                        }
                        // When the destination is empty this yields null, no where clause is set,
                        // and every source row is copied.
                        val lastPreviouslyTransferredQueryResult = AsyncHelper.await(toTrackpoints.queryFeaturesAsync(getLastPreviouslyTransferred))
                        val lastPreviouslyTransferred =
                            lastPreviouslyTransferredQueryResult.firstOrNull()?.let { feature ->
                                feature.objectId()
                            }

                        // Example: the destination's highest id is 250, so the filter is "> 250".
                        // Pages are then read in ascending id order at offsets 0, 100, 200 within
                        // that filtered result.
                        val insertQueryParams = QueryParameters().apply {
                            maxFeatures = 100
                            orderByFields.add(QueryParameters.OrderBy(fromTrackpoints.objectIdField,
                                QueryParameters.SortOrder.ASCENDING))
                            lastPreviouslyTransferred?.let {
                                whereClause = fromTrackpoints.objectIdField + " > " + lastPreviouslyTransferred.toLong()
                            }
                        }

                        do {
                            val queryFeaturesResult = AsyncHelper.await(fromTrackpoints.queryFeaturesAsync(insertQueryParams))
                            // Checked after each query and before inserting, so once sign-out is
                            // seen no further rows are added.
                            if (userSignedOut) {
                                break
                            }
                            val toInsertList = queryFeaturesResult.toList()
                            val counter = toInsertList.size
                            if (toInsertList.isNotEmpty()) {
                                AsyncHelper.awaitFuture(toTrackpoints.addFeaturesAsync(toInsertList))
                            }
                            // Closes the copied feature objects once they are inserted.
                            toInsertList.filterIsInstance<ArcGISFeature>().forEach {
                                it.close()
                            }
                            // Example: 230 matching rows arrive as pages of 100, 100 and 30. The
                            // short last page ends the loop.
                            insertQueryParams.resultOffset += 100
                        } while (counter == 100 && !userSignedOut)
                    }
                }
                fromGeodatabase.close()
                toGeodatabase.close()

                // After sign-out the source is kept and the run counts as failed.
                // cancelMigrateGeodatabase then decides which files to delete.
                if (userSignedOut) {
                    migrationFailed = true
                    Logger.log(
                        "Tracking database migration failed: user sign out",
                        LogCategory.Tracks
                    )
                    return@launch
                }

                // Reached only after the loop finishes without sign-out. It removes the v1 legacy
                // file or the original V2 geodatabase.
                File(fromGeodatabasePath).delete()

                val elapsed = System.currentTimeMillis() - startTime
                Logger.log(
                    "Tracking database migration succeeded (${DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(elapsed))})",
                    LogCategory.Tracks
                )
            } catch (e: Throwable) {
                // Closes whichever geodatabases had been opened before the error, so their files
                // are not left open.
                migrationFailed = true
                openedFromGeodatabase?.close()
                openedToGeodatabase?.close()
                Logger.logError(
                    "Tracking database migration failed: ${e.message}",
                    LogCategory.Tracks
                )
            } finally {
                migrationInProgressState.value = false
            }
        }
        // The caller suspends until the launched job ends, so the returned flag reflects this
        // run's outcome.
        migrationJob?.join()
        return !migrationFailed
    }

    private suspend fun migrateV2Geodatabase(): Boolean {
        // The migrated copy is written next to the original in the user's directory. After
        // migrateGeodatabaseFile deletes the original, the copy is renamed into its place.
        val migratedPath = buildUserPath("migrated_tracker.geodatabase")
        if (!migrateGeodatabaseFile(geodatabasePathValue.value, migratedPath)) {
            return false
        }

        return try {
            val migratedGeodatabase = File(migratedPath)
            // renameTo reports failure by returning false. That is turned into an exception so the
            // catch below marks the migration failed and logs it.
            if (!migratedGeodatabase.renameTo(File(geodatabasePathValue.value))) {
                throw FileSystemException(migratedGeodatabase, null, "Failed to rename migrated geodatabase file.")
            }
            true
        } catch (e: Throwable) {
            migrationFailed = true
            Logger.logError(
                "Tracking database migration failed to rename file: ${e.message}",
                LogCategory.Tracks
            )
            false
        }
    }
}
