package app.session2

import com.esri.account.User

interface UserRefresher {
	/**
	 * Suspending call, run for the user being signed out.
	 */
	suspend fun onUserSignOut(user: User)
}
