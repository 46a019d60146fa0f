package profile

import androidx.fragment.app.Fragment
import app.dialog.Type
import auth.AuthMode
import auth.ForcedOAuthMode

/** The "force OAuth mode" prompt's answer: the chosen mode (by its index in [modes]) is stored. */
class OAuthModeListener(
    @Suppress("unused") private val fragment: Fragment,
    private val modes: List<AuthMode>,
) : (Type) -> Unit {
    override fun invoke(result: Type) {
        if (result is Type.Selected) {
            modes.getOrNull(result.index)?.let { ForcedOAuthMode.set(it) }
        }
    }
}
