package app.search

/** Why a feature search of one layer gave nothing: unknown, no internet, or the search's own error. */
sealed class CacheError {
    class Unknown : CacheError()

    class InternetRequired : CacheError()

    class Wrapped(val exception: Exception) : CacheError()
}
