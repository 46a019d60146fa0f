/*
 * Waits the manager's remaining seconds, converted to milliseconds, then syncs once and updates
 * sync state.
 */
package app.offline

import kotlinx.coroutines.delay

class PeriodicSyncCoroutine(private val manager: AutoSyncManager) {
    suspend operator fun invoke() = manager.run {
        val afterDay0Delay = getRemainingSeconds() * 1000L
        delay(afterDay0Delay)
        runSync {}
        updateSyncState()
    }
}
