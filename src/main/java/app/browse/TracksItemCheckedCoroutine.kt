/*
 * Requests tracking permissions when the tracks item is checked. If all of them are granted, it
 * shows a duration sheet that reports to a DurationListener. Otherwise it turns tracking off,
 * shows a snackbar for the first denied permission (location before activity recognition) and
 * fires the item's refresh trigger.
 */
package app.browse

import android.content.pm.PackageManager
import androidx.fragment.app.activityViewModels
import app.browse2.TracksBrowseItem
import app.challenge.FieldMapsUtils
import app.dialog.host.PermissionHelper
import app.dialog.host.PermissionState
import app.dialog.host.EventUtils.triggerEvent
import app.map.configureTextView
import app.map.createDurationSheet
import app.settings2.AppSettings
import app.settings2.AppSettings2
import app.search2.PendingActionSheet as TrackingViewModel

internal suspend fun BrowseFragment<*>.tracksItemChecked(appSettings: AppSettings2, item: TracksBrowseItem) {
    val result = PermissionHelper.requestTrackingPermissions()
    // Every requested permission must be granted. An empty result counts as not granted.
    val isGranted = result.grantResults.isNotEmpty() &&
        result.grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    if (isGranted) {
        val listener = DurationListener(appSettings, item)
        val trackingViewModel: TrackingViewModel by activityViewModels()
        val sheet = requireContext().createDurationSheet(
            viewLifecycleOwner,
            trackingViewModel,
            AppSettings.isShowTwoMinuteDuration(),
            listener
        )
        sheet.show(requireActivity().supportFragmentManager, "tracking duration")
        return
    }

    // The current status is checked here, not the request result. If both statuses report granted,
    // nothing is done.
    if (PermissionHelper.getLocationStatus() != PermissionState.Granted) {
        appSettings.isTrackingEnabled = false
        // Without a content view the function returns early, but tracking is already disabled
        // here, unlike the branch below, which looks up the view first.
        val rootView = with(FieldMapsUtils) { requireActivity().getContentView() } ?: return
        val snack = PermissionHelper.showLocationDeniedSnackbar(rootView)
        snack.configureTextView()
        snack.show()
        triggerEvent(item.refreshTrigger)
    } else if (PermissionHelper.getActivityRecognitionStatus() != PermissionState.Granted) {
        val rootView = with(FieldMapsUtils) { requireActivity().getContentView() } ?: return
        appSettings.isTrackingEnabled = false
        val snack = PermissionHelper.showActivityRecognitionDeniedSnackbar(rootView)
        snack.configureTextView()
        snack.show()
        triggerEvent(item.refreshTrigger)
    }
}
