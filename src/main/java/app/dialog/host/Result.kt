package app.dialog.host

/**
 * Either a value or an exception. Success may hold a null value; Failure never holds a null
 * exception.
 */
sealed class Result<out V, out E : Exception> {

    /**
     * Null-safe: two Success instances holding null are equal, and hashCode gives 0 for them.
     */
    data class Success<out V>(@JvmField val value: V) : Result<V, Nothing>()

    // Rejecting null here lets equals, hashCode and toString use exception without a null
    // check.
    data class Failure<out E : Exception>(@JvmField val exception: E) : Result<Nothing, E>()
}
