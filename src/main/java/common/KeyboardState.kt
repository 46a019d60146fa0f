package common

import kotlinx.coroutines.flow.MutableStateFlow

/** The hardware keyboard's state that the activity sees: whether shift is held. */
object KeyboardState {
    @JvmField
    val isShiftPressed = MutableStateFlow(false)
}
