package app.browse2

import app.dialog.host.Result
import app.items.UpdatableItem

/**
 * A row of a downloaded package that can be checked against the portal for a newer version and
 * updated. The state is the row's item, which holds the update check's outcome.
 */
interface UpdatableBrowseItem<T : UpdatableItem> {
    fun getState(): T

    /** A TimedEntry when a newer version is there, the Placeholder when the copy is current. */
    suspend fun checkForUpdate(): Result<ListEntry, Exception>

    suspend fun downloadUpdate(): Result<Unit, Exception>
}
