package mapping

/** Passes each value through unchanged (a LiveData map that only follows its source). */
class LiveDataMapper : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = input
}
