package auth

import app.settings2.AppSettings

/**
 * The developer setting that forces how the OAuth sign-in page is shown (AuthMode.UNSPECIFIED:
 * as the manifest says), kept in the app's preferences.
 */
object ForcedOAuthMode {
    private const val KEY = "forceOAuthMode"

    @JvmStatic
    fun get(): AuthMode = AppSettings.preferences?.getString(KEY, null)
        ?.let { name -> AuthMode.values().firstOrNull { it.name == name } } ?: AuthMode.UNSPECIFIED

    @JvmStatic
    fun set(mode: AuthMode) {
        AppSettings.preferences?.edit()?.putString(KEY, mode.name)?.apply()
    }
}
