package mapping

import androidx.arch.core.util.Function

/** Passes each value through unchanged (a LiveData map that only follows its source). */
class LiveDataMapper : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? = input
}
