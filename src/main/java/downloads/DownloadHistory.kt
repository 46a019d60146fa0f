package downloads

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * How many offline-area downloads were attempted per map item id in this run of the app; the
 * add-offline-area screen numbers its suggested area names from it.
 */
object DownloadHistory {
    private val attempts = MutableStateFlow<Map<String, Int>>(emptyMap())

    val attemptedDownload: StateFlow<Map<String, Int>> = attempts

    fun recordAttempt(itemId: String) {
        attempts.update { it + (itemId to (it[itemId] ?: 0) + 1) }
    }
}
