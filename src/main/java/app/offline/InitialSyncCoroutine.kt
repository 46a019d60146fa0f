/*
 * Runs a single sync through the manager, passing an empty block.
 */
package app.offline

class InitialSyncCoroutine(private val manager: AutoSyncManager) {
    suspend operator fun invoke() = manager.run {
        runSync {}
    }
}
