package app.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.session2.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model of the location sharing developer settings: clears the signed-in user's recorded
 * track data; [clearingInProgress] is true until ClearTrackDataRoutine has finished.
 */
class LocationSharingDeveloperSettingsViewModel(application: Application) : AndroidViewModel(application) {
    val clearingInProgress = MutableLiveData(false)

    fun clearTrackData() {
        val user = SessionManager.currentUser() ?: return
        clearingInProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            ClearTrackDataRoutine(user, this@LocationSharingDeveloperSettingsViewModel)()
        }
    }
}
