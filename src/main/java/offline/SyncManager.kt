package offline

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether an offline map is syncing. */
class SyncManager {
    val isSyncing = MutableStateFlow(false)
}
