/*
 * Turns a sync-status flow into a Boolean flow that emits true for SYNCING and false for any other
 * status, once for each upstream value.
 */
package app.offline

import app.items.SyncableItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** Emits true while the item is in the [SyncableItem.SyncState.SYNCING] state. */
class SyncingStateFlow(
    private val upstream: MutableStateFlow<SyncableItem.SyncState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { state ->
            collector.emit(state == SyncableItem.SyncState.SYNCING)
        }
    }
}
