package app.placesearch

import android.Manifest
import android.content.pm.PackageManager
import app.dialog.host.PermissionHelper
import app.dialog.host.PermissionHelper.PermissionState
import app.dialog.host.triggerEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun PlaceSearchViewModel.showBarcodeScanner() {
    val cameraResult = PermissionHelper.requestCameraPermission()
    val results = listOf(if (PermissionHelper.isGranted(Manifest.permission.CAMERA)) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)
    // With no result entry, neither event fires.
    if (results.isEmpty()) return

    when (results[0]) {
        PackageManager.PERMISSION_DENIED -> {
            // Only point to the settings when the system will no longer prompt.
            if (PermissionHelper.getCameraStatus() != PermissionState.DeniedShouldPrompt) {
                cameraDeniedEvent.triggerEvent()
            }
        }
        // Only a granted result opens the scanner; any other value does nothing.
        PackageManager.PERMISSION_GRANTED -> scanBarcodeEvent.triggerEvent()
    }
}

/**
 * Runs [showBarcodeScanner] as a coroutine body, for the Java callers (the search layout's binding):
 * asks for the camera permission, then raises the scan or camera-denied event.
 */
class ShowBarcodeScannerContinuation(private val viewModel: PlaceSearchViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PlaceSearchViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.showBarcodeScanner()
}
