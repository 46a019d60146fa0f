package raldetor

/**
 * What a geotrigger notification asks the app to do, from the action strings of the geotrigger and
 * of the notification: show it, start or stop location tracking, or an action this app does not
 * support (kept with its string for the log).
 */
sealed class RaldetorAction {
    object Notify : RaldetorAction()

    object StartTracking : RaldetorAction()

    object StopTracking : RaldetorAction()

    class Unsupported(@JvmField val action: String) : RaldetorAction() {
        override fun equals(other: Any?) = other is Unsupported && other.action == action

        override fun hashCode() = action.hashCode()
    }

    companion object {
        /** "notify", "startTracking" and "stopTracking" (any case); every other string is Unsupported. */
        @JvmStatic
        fun of(action: String): RaldetorAction = when (action.lowercase()) {
            "notify" -> Notify
            "starttracking" -> StartTracking
            "stoptracking" -> StopTracking
            else -> Unsupported(action)
        }
    }
}
