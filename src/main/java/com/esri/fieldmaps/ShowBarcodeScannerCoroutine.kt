/*
 * Asks for camera permission and triggers navigation when it is granted, or the error event when
 * it is denied.
 */
package com.esri.fieldmaps

import android.content.pm.PackageManager
import app.dialog.host.PermissionHelper
import app.dialog.host.triggerEvent

 suspend fun StartViewModel.showBarcodeScanner() {
    val grantResults = PermissionHelper.requestCameraPermission().grantResults
    // With no grant results neither event fires.
    if (grantResults.isEmpty()) return
    when (grantResults[0]) {
        PackageManager.PERMISSION_GRANTED -> mutableNavigateEvent.triggerEvent()
        // Only report the denial once the user can no longer be prompted
        PackageManager.PERMISSION_DENIED ->
            if (PermissionHelper.cameraPermissionState() != PermissionHelper.PermissionState.DeniedShouldPrompt) {
                mutableErrorEvent.triggerEvent()
            }
    }
}
