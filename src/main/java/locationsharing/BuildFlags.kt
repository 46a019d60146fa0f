package locationsharing

/** Flags of the build. This is not a testing build, so test-only choices stay hidden. */
object BuildFlags {
    const val IS_TESTING_BUILD: Boolean = false
}
