package com.esri.fieldmaps

import android.content.pm.PackageManager.PERMISSION_GRANTED
import app.dialog.host.PermissionHelper
import app.dialog.host.PermissionHelper.PermissionState
import app.valtarix.RaldetorSupport
import app.map.configureSnackbarText
import app.view.getContentView

/**
 * Requests the permissions needed for raldetor tracking and starts it,
 * or tells the user what is missing.
 */
class TrackingRaldetorPermissionRequest(
    private val fragment: MainFragment,
) {
    suspend fun run() {
        val results = PermissionHelper.requestForegroundPermissions().results
        // Support is read after the permission request, and both must hold to start tracking.
        val geoSupported = RaldetorSupport.isTrackingSupported(fragment.requireContext())
        // An empty results list (an interrupted request) counts as not granted.
        val granted = results.isNotEmpty() && results.all { it == PERMISSION_GRANTED }
        if (granted && geoSupported) {
            // performing tracking
            fragment.startRaldetorTracking(
                completion = { fragment.viewModel.resetTrackingPrompt() },
                status = { fragment.viewModel.onTrackingStatusChanged(it) }
            )
        } else {
            // check permissions and tracking support to provide snackbar for user
            if (PermissionHelper.getLocationStatus() != PermissionState.Granted) {
                // Location is checked before activity recognition, so only one snackbar is shown.
                // Without a content view this returns before the prompt is reset.
                val contentView = fragment.requireActivity().getContentView() ?: return
                val snackbar = PermissionHelper.createLocationDeniedSnackbar(contentView)
                snackbar.configureSnackbarText()
                snackbar.show()
                fragment.viewModel.resetTrackingPrompt()
            } else if (PermissionHelper.getActivityRecognitionStatus() != PermissionState.Granted) {
                val contentView = fragment.requireActivity().getContentView() ?: return
                val snackbar = PermissionHelper.createActivityRecognitionDeniedSnackbar(contentView)
                snackbar.configureSnackbarText()
                snackbar.show()
                fragment.viewModel.resetTrackingPrompt()
            } else if (!geoSupported) {
                // permissions satisfied, tracking not supported
                val view = fragment.requireActivity().getContentView() ?: return
                // Reached only when both permission statuses report granted but tracking is
                // unsupported.
                val snackbar = fragment.createRaldetorSnackbar(view)
                snackbar.configureSnackbarText()
                snackbar.show()
                fragment.viewModel.resetTrackingPrompt()
            }
        }
    }
}
