/*
 * Clears and resets the user's tracking data when a tracking manager exists, then sets the owner's
 * clearingInProgress flag to false on the main dispatcher.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import com.esri.account.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClearTrackDataRoutine(
    private val user: User,
    private val owner: LocationSharingDeveloperSettingsViewModel
) {

    suspend operator fun invoke() {
        user.trackingManager?.clearAndReset()

        // The flag is reset in the owner's viewModelScope on Dispatchers.Main, so the update runs
        // on the main thread whichever dispatcher invoke() ran on.
        owner.viewModelScope
            .launch(Dispatchers.Main) {
                owner.clearingInProgress.value = false
            }
    }
}
