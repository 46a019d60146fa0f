package app.offline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Collects the given auto-sync flow.
 */
private suspend fun startSyncTimerJob(collector: Flow<Unit>) {
    // Values are discarded. Collecting only drives the upstream side effects, such as each sync,
    // until the flow ends.
    collector.collect()
}
