/*
 * Requests audio permission and acts on the first grant result. If granted, it runs the callback.
 * If denied, it stops recording and releases the player, and it raises an event unless prompting
 * is still allowed. An empty or other result does nothing.
 */
package app.editing

import android.content.pm.PackageManager
import app.dialog.host.PermissionHelper
import app.dialog.host.triggerEvent

class RecordAudioPermissionCheck(
    private val onGranted: () -> Unit,
    private val viewModel: RecordAudioViewModel,
) {
    suspend operator fun invoke() =
        when(PermissionHelper.requestAudioPermission().grantResults.getOrNull(0)) {
            PackageManager.PERMISSION_GRANTED -> onGranted()
            PackageManager.PERMISSION_DENIED -> {
                with(viewModel) {
                    recorder.stop()
                    mutableKeepRecording.value = false
                    releasePlayer()
                    // No event is raised while a later prompt is still possible.
                    if(PermissionHelper.getAudioStatus() != PermissionHelper.PermissionState.DeniedShouldPrompt)
                        mutableEvent.triggerEvent()
                }
            }
            else -> Unit
        } // end when
} // end class 'RecordAudioPermissionCheck'
