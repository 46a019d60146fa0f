package app.dialog.host

/**
 * Either a value or an exception. Success may hold a null value; Failure never holds a null
 * exception.
 */
sealed class Result<out V, out E : Exception> {

    data class Success<out V>(@JvmField val value: V) : Result<V, Nothing>()

    /**
     * Rejecting null here lets equals, hashCode and toString use exception without a null
     * check.
     */
    data class Failure<out E : Exception>(@JvmField val exception: E) : Result<Nothing, E>()
}
