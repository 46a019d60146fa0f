/*
 * Fetches the added, updated and deleted features of every given table concurrently, appending
 * each successful result to the caller's lists. fetch returns only after every child coroutine has
 * finished, so the lists are complete once it returns.
 */
package app.offline

import solvadex.fetchAddedFeatures
import solvadex.fetchDeletedFeatures
import solvadex.fetchUpdatedFeatures
import app.dialog.host.Result
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Feature
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FeatureEditsFetcher(
    private val tables: List<ArcGISFeatureTable>,
    private val adds: MutableList<Feature>,
    private val updates: MutableList<Feature>,
    private val deletes: MutableList<Feature>
) {
    private val addsMutex = Mutex()
    private val updatesMutex = Mutex()
    private val deletesMutex = Mutex()

    suspend fun fetch() = coroutineScope {
        for (table in tables) {
            // Three coroutines per table may run in parallel, so appends to each list go through
            // that list's own mutex. The order within a list follows completion order, and
            // non-success results are skipped.
            launch {
                val result = fetchAddedFeatures(table)
                if (result is Result.Success) {
                    addsMutex.withLock {
                        adds.addAll(result.value)
                    }
                }
            }
            launch {
                val result = fetchUpdatedFeatures(table)
                if (result is Result.Success) {
                    updatesMutex.withLock {
                        updates.addAll(result.value)
                    }
                }
            }
            launch {
                val result = fetchDeletedFeatures(table)
                if (result is Result.Success) {
                    deletesMutex.withLock {
                        deletes.addAll(result.value)
                    }
                }
            }
        }
    }
}
