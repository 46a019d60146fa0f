/*
 * Keeps this WorkManager job in the foreground while location tracking runs for the current
 * session's user. If that user has no tracking manager yet, it shows a waiting notification and
 * suspends until one appears. It then collects the tracking-enabled flow, refreshing the
 * foreground notification on each true value, and finishes once the flow emits false or completes.
 */
package com.esri.fieldmaps.tracks

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.esri.account.User
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.takeWhile
import logging.Logger
import app.session2.SessionManager
import app.tracking2.LocationsNotificationChannel

class TrackingSessionWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Initiate the foreground service.
        val user = SessionManager.current
        // With no current user, or a manager already present, the waiting phase is skipped.
        if (user != null && user.trackingManager == null) {
            val notification = LocationsNotificationChannel.instance.buildNotification(
                applicationContext,
                R.string.tracks_foreground_service_waiting_title
            )
            setForeground(notification)
            waitForTrackingManager(user)
        }

        // Show the tracking notification while tracking stays enabled.
        SessionManager.current?.userSettings?.trackingEnabledFlow?.takeWhile { it }?.collect(ForegroundStateCollector(this))
        // Success is returned even when there was no user or settings flow to observe.
        return Result.success()
    }

    suspend fun waitForTrackingManager(user: User) {
        Logger.log(
            "Location sharing foreground service waiting for tracking manager to be initialized.",
            Logger.LogCategory.Tracks
        )
        // Events are collected only to re-check the condition, and collection stops at the first
        // event that finds a manager set. A manager set before any event still waits for the next
        // one.
        user.eventChannel.takeWhile { user.trackingManager == null }.collect {}
        Logger.log(
            "Location sharing foreground service resuming (tracking manager initialized).",
            Logger.LogCategory.Tracks
        )
    }

    private class ForegroundStateCollector(private val worker: TrackingSessionWorker) :
        FlowCollector<Boolean> {
        /**
         * The value is ignored; takeWhile only lets true values through.
         */
        override suspend fun emit(value: Boolean) {
            val context = worker.applicationContext
            val notification = LocationsNotificationChannel.instance.buildNotification(
                context,
                R.string.tracks_foreground_service_title
            )
            worker.setForeground(notification)
        }
    }
}
