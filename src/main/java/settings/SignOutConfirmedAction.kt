package settings

import androidx.lifecycle.lifecycleScope
import app.dialog.ButtonType
import app.session2.SessionManager
import com.esri.fieldmaps.profile.SignInSettingsFragment
import kotlinx.coroutines.launch

/**
 * The answer to the sign-out prompt of the sign-in settings screen: the positive button signs the
 * current user out (in the fragment's lifecycle scope); the negative one does nothing.
 */
class SignOutConfirmedAction(private val fragment: SignInSettingsFragment) : (ButtonType) -> Unit {
    override fun invoke(button: ButtonType) {
        if (button == ButtonType.Positive) {
            fragment.lifecycleScope.launch { SessionManager.signOut() }
        }
    }
}
