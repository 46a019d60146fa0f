package account

import androidx.lifecycle.MutableLiveData
import app.session2.SessionManager
import com.esri.arcgisruntime.mapping.floor.FloorManager

/** Per-user state of the running app session, kept while the user stays signed in. */
object AccountSession {
    private val sessions = HashMap<String, UserSession>()

    /** The signed-in user's session state; null when nobody is signed in. */
    fun currentUser(): UserSession? {
        val user = SessionManager.currentUser() ?: return null
        return sessions.getOrPut(user.uniqueUserId) { UserSession() }
    }

    class UserSession {
        private val mapSession = MapSession()

        fun session(): MapSession = mapSession
    }

    /** The floor manager of the map that is open. */
    class MapSession {
        val floorManager = MutableLiveData<FloorManager?>()
    }
}
