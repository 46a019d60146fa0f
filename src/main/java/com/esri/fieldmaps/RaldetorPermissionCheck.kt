/*
 * Requests foreground permissions and checks for a raldetor service, then clears the raldetor
 * notification on the fragment's feature view model only when every grant result is granted and
 * the service exists. Otherwise it reports the first failing condition as a snackbar: location
 * permission first, then activity recognition, then the missing service. After showing a snackbar
 * it refreshes the navigation icon.
 */
package com.esri.fieldmaps

import android.content.pm.PackageManager
import auth.getContentView
import com.esri.fieldmaps.beta.R
import geotriggers.RaldetorSupport
import kotlinx.coroutines.CoroutineScope
import app.dialog.host.PermissionHelper
import ui.configureSnackbarText
import app.util.AppUtils

internal class RaldetorPermissionCheck(private val fragment: MainFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The request suspends until grant results arrive, so the service check runs only after
        // the user answers.
        val permissionResults = PermissionHelper.requestForegroundPermissions().grantResults
        val hasRaldetorService = RaldetorSupport.hasRaldetorService(fragment.requireContext())
        // Every requested permission was granted and a raldetor service is available.
        if (permissionResults.all { it == PackageManager.PERMISSION_GRANTED } && hasRaldetorService) {
            fragment.featureViewModel.setRaldetorNotification(null)
            return
        }
        // Each branch below returns after its snackbar, so one call shows at most one message.
        if (PermissionHelper.getLocationStatus() != PermissionHelper.PermissionState.Granted) {
            // Without a content view there is nothing to anchor the snackbar, so the method
            // returns early and also skips the navigation icon update.
            val contentView = fragment.requireActivity().getContentView() ?: return
            val appName = AppUtils.getAppLabel(PermissionHelper.requireActivity())
            val format = PermissionHelper.requireActivity().getString(R.string.geotriggers_location_permission_denied_message_format)
            // The app label fills the placeholder in the localized format string.
            val message = String.format(format, appName)
            val snackbar = PermissionHelper.makeSettingsSnackbar(contentView, message)
            snackbar.configureSnackbarText()
            snackbar.show()
            fragment.featureViewModel.updateNavigationIcon()
            return
        }
        // This is reached only once location is granted, so a location message always takes
        // precedence.
        if (PermissionHelper.getActivityRecognitionStatus() != PermissionHelper.PermissionState.Granted) {
            val contentView = fragment.requireActivity().getContentView() ?: return
            val appName = AppUtils.getAppLabel(PermissionHelper.requireActivity())
            val format = PermissionHelper.requireActivity().getString(R.string.geotriggers_activity_recognition_permission_denied_message_format)
            val message = String.format(format, appName)
            val snackbar = PermissionHelper.makeSettingsSnackbar(contentView, message)
            snackbar.configureSnackbarText()
            snackbar.show()
            fragment.featureViewModel.updateNavigationIcon()
            return
        }
        // Permissions are granted, but no raldetor service is available.
        if (!hasRaldetorService) {
            val contentView = fragment.requireActivity().getContentView() ?: return
            // The fragment builds this snackbar itself, unlike the permission branches, which use
            // the settings snackbar.
            val snackbar = fragment.createRaldetorSnackbar(contentView)
            snackbar.configureSnackbarText()
            snackbar.show()
            fragment.featureViewModel.updateNavigationIcon()
            return
        }
    }
}
