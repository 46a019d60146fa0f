/*
 * Asks for tracking permissions. When every result is granted, it turns tracking on, sets an
 * optional expiry from the configured duration and launches the pending intent. Otherwise it shows
 * a snackbar for the first missing permission.
 */
package com.esri.fieldmaps

import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import app.dialog.host.PermissionHelper
import app.dialog.host.PermissionHelper.PermissionState
import app.map.support.PortalView
import app.map.support.TrackingSettings
import com.esri.account.User
import java.time.Duration
import java.time.Instant
import java.util.Calendar

/**
 * Requests the tracking permissions and, once granted, enables tracking
 * for the user.
 */
class UrlSchemeTracksHandler2(
    private val user: User,
    private val settings: TrackingSettings,
    private val intent: Intent?,
    private val navigator: PortalView,
) {
    suspend fun run() {
        val result = PermissionHelper.requestTrackingPermissions()
        // An empty results list (an interrupted request) counts as not granted.
        if (result.results.isNotEmpty() && result.results.all { it == PERMISSION_GRANTED }) {
            // permission granted, explicitly enable tracking
            user.userSettings.isTrackingEnabled = true

            // set expiration value if provided
            settings.duration?.let { duration: Duration ->
                val target = Instant.now().plus(duration)
                // Expiry is now plus duration. For example, a 2-hour duration set at 10:00 gives
                // 12:00, stored as a Calendar in the default time zone.
                val expiry = Calendar.getInstance()
                expiry.timeInMillis = target.toEpochMilli()
                user.userSettings.trackingExpiry = expiry
            }

            // A null intent skips the launch, and tracking stays enabled either way.
            intent?.let { navigator.launchIntent(it) }
        } else {
            // Location is checked first, so with both permissions denied only the error snackbar
            // shows. If neither status reads as denied, nothing is shown.
            when {
                PermissionHelper.getLocationStatus() != PermissionState.Granted -> {
                    navigator.showErrorSnackbar()
                }
                PermissionHelper.getActivityRecognitionStatus() != PermissionState.Granted -> {
                    navigator.showInfoSnackbar()
                }
            }
        }
    }
}
