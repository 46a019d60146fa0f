package downloads

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** How many map area downloads were tried for each map (by item id) in this run of the app. */
object DownloadHistory {
    private val attempts = MutableStateFlow<Map<String, Int>>(emptyMap())

    val attemptedDownload: StateFlow<Map<String, Int>> get() = attempts

    fun recordAttempt(itemId: String) {
        val current = attempts.value
        attempts.value = current + (itemId to (current[itemId] ?: 0) + 1)
    }
}
