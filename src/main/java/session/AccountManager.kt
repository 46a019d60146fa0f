package session

import androidx.lifecycle.MutableLiveData
import app.session2.SessionManager
import com.esri.account.User
import com.esri.arcgisruntime.mapping.ArcGISMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The signed-in account as the map screen shows it: its profile and its app state. */
object AccountManager {
    private val accounts = HashMap<String, Account>()

    /** The account of the signed-in user; null when nobody is signed in. */
    fun currentUser(): Account? {
        val user = SessionManager.currentUser() ?: return null
        return accounts.getOrPut(user.uniqueUserId) { Account(user) }
    }

    class Account(val user: User) {
        val profile = Profile(
            runCatching { user.portal.portalInfo?.portalName }.getOrNull(),
            MutableStateFlow<String?>(user.fullName),
            MutableStateFlow<String?>(null)
        )

        private val state = AppState()

        fun appState(): AppState = state
    }

    class Profile(val portalName: String?, val displayName: StateFlow<String?>, val thumbnailUrl: StateFlow<String?>)

    /** The map the account has open. */
    class AppState {
        val mapLiveData = MutableLiveData<ArcGISMap?>()
    }
}
