package app.placesearch

import android.content.pm.PackageManager
import app.dialog.host.PermissionHelper
import app.dialog.host.PermissionHelper.PermissionState
import app.dialog.host.triggerEvent

internal suspend fun PlaceSearchViewModel.showBarcodeScanner() {
    val cameraResult = PermissionHelper.requestCameraPermission()
    val results = cameraResult.results
    // With no result entry, neither event fires.
    if (results.isEmpty()) return

    when (results[0]) {
        PackageManager.PERMISSION_DENIED -> {
            // Only point to the settings when the system will no longer prompt.
            if (PermissionHelper.getLocationStatus() != PermissionState.DeniedShouldPrompt) {
                cameraDeniedEvent.triggerEvent()
            }
        }
        // Only a granted result opens the scanner; any other value does nothing.
        PackageManager.PERMISSION_GRANTED -> scanBarcodeEvent.triggerEvent()
    }
}
