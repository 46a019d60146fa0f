package signin

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The "loading" overlay shown over the screen while a portal item loads. Every overlay sets the
 * one shared state the activity observes.
 */
class SignInOverlay {
    companion object {
        @JvmField
        val visible = MutableStateFlow(false)

        val isVisible: StateFlow<Boolean> get() = visible
    }
}

fun SignInOverlay.showSignInOverlay(show: Boolean) {
    SignInOverlay.visible.value = show
}

fun SignInOverlay.hideSignInOverlay() {
    SignInOverlay.visible.value = false
}
