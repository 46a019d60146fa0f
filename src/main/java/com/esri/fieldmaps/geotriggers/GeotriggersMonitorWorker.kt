/*
 * Keeps this work running as a foreground job, with a notification, while the current user's
 * tracking setting flow emits true. doWork collects that flow and calls setForeground with a fresh
 * notification on each true value. If there is no current user or the setting flow is null, the
 * block is skipped and the worker logs and finishes at once.
 */
package com.esri.fieldmaps.geotriggers

import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
import android.os.Build
import alerts.AlertChannel
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.flow.takeWhile
import logging.Logger
import notification.GeotriggerNotificationActions
import app.session2.SessionManager

class GeotriggersMonitorWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    
    override suspend fun doWork(): Result {
        Logger.log("Raldetor monitoring service started", Logger.LogCategory.Geotriggers)
        SessionManager.currentUser()?.userSettings?.isRaldetorTrackingFlow?.let {
            // Keep the foreground notification up for as long as tracking stays enabled
            it.takeWhile { isTracking -> isTracking as Boolean }.collect {
                val notification = AlertChannel.buildNotification(
                    applicationContext.getString(
                        R.string.raldetor_foreground_service_title_alternate
                    ),
                    null,
                    null,
                    false,
                    false,
                    GeotriggerNotificationActions.actions,
                    null,
                ) { it }
                setForeground(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ForegroundInfo(
                            System.currentTimeMillis().toInt(),
                            notification,
                            FOREGROUND_SERVICE_TYPE_LOCATION
                        )
                    } else {
                        ForegroundInfo(
                            System.currentTimeMillis().toInt(),
                            notification,
                            0
                        )
                    }
                )
            }
        }
        Logger.log("Raldetor monitoring service stopped", Logger.LogCategory.Geotriggers)
        // Success is returned whether tracking ended or the flow was never found.
        return Result.success()
    }
    
    companion object
}
