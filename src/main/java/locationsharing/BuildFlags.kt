package locationsharing

/** Flags fixed when the app is built. */
object BuildFlags {
    /** A testing build offers extra choices, such as the two-minute location sharing duration. */
    const val IS_TESTING_BUILD = false
}
