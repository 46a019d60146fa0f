package app.dialog.host

/**
 * Either a value or an exception. Success may hold a null value; Failure never holds a null
 * exception. Written in Kotlin with out-variance, so a Kotlin caller can return Result.Success(x)
 * or Result.Failure(e) where a Result<X, Exception> is expected.
 */
sealed class Result<out V, out E : Exception> {

    class Success<out V>(@JvmField val value: V) : Result<V, Nothing>() {
        /**
         * Null-safe: two Success instances holding null are equal, and hashCode gives 0 for them.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false
            return value == other.value
        }

        override fun hashCode(): Int = value?.hashCode() ?: 0

        override fun toString(): String = "Success(value=$value)"
    }

    // Rejecting null here lets equals, hashCode and toString use exception without a null check.
    class Failure<out E : Exception>(@JvmField val exception: E) : Result<Nothing, E>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure<*>) return false
            return exception == other.exception
        }

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure(exception=$exception)"

        /** The exception under the name some callers give it. */
        val error: E
            get() = exception
    }
}

/** The value of a Success, null for a Failure. */
fun <V> Result<V, *>.valueOrNull(): V? = (this as? Result.Success<V>)?.value

/** Same as [valueOrNull]. */
fun <V> Result<V, *>.getOrNull(): V? = valueOrNull()
