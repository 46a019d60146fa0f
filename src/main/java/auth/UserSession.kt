package auth

import app.session2.SessionManager

/**
 * The signed-in user's session data kept besides the user itself: clear() drops the user's
 * tracking data before a sign-out that was asked for while tracking.
 */
object UserSession {
    suspend fun clear() {
        SessionManager.currentUser()?.trackingManager?.clearAndReset()
    }
}
