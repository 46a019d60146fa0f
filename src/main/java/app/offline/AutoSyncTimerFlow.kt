/*
 * Wraps an upstream Unit flow so that each emission runs a sync through the manager, records
 * analytics carrying the sync interval in minutes, and only then passes the value downstream.
 */
package app.offline

import analytics.Analytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import norvino.OfflineAction

class AutoSyncTimerFlow(private val upstream: Flow<Unit>, private val syncManager: AutoSyncManager) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(AutoSyncTimerCollector(collector, syncManager))
    }

    private class AutoSyncTimerCollector(private val collector: FlowCollector<Unit>, private val syncManager: AutoSyncManager) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // The sync call comes first, so downstream receives each tick only after it returns.
            syncManager.runSync {}
            OfflineAction.SyncInMapAutosync.track()
            Analytics.logEvent("Offline", syncManager.syncIntervalMinutes.toString())
            collector.emit(value)
        }
    }
}
