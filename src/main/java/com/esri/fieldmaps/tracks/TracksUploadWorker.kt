/*
 * Uploads the tracking manager's last location once and maps the outcome to a WorkManager result.
 * Any failure result becomes failure; everything else, including having no session or tracking
 * manager, becomes success.
 */
package com.esri.fieldmaps.tracks

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.dialog.host.Result as TaskResult
import app.session2.SessionManager
import app.tracking2.FeatureUploader

class TracksUploadWorker(appContext: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        return when (val result = SessionManager.current?.trackingManager?.run {
            // A true value skips the upload and reports MissingCapabilities.
            if (locationFlow.value) {
                TaskResult.Failure(FeatureUploader.PingError.MissingCapabilities)
            } else {
                // With no last location, the result is the Idle failure.
                lastLocation?.let { location ->
                    upload(location, lastLocationSource, true)
                } ?: TaskResult.Failure(FeatureUploader.Idle)
            }
        }) {
            is TaskResult.Failure<*> -> Result.failure()
            else -> Result.success()
        }
    }
}
