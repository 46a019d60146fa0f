package app.locationprofile

import androidx.lifecycle.MediatorLiveData
import app.dialog.host.ListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MapSpatialReferenceLauncher(
    private val target: MediatorLiveData<List<ListItem>>,
    private val viewModel: MapSpatialReferencePickerViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers use (a coroutine body with its completion, always null there). */
    constructor(
        target: MediatorLiveData<List<ListItem>>,
        viewModel: MapSpatialReferencePickerViewModel,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(target, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // Execute the task on a background thread.
        @Suppress("UNCHECKED_CAST")
        val result: List<ListItem> = withContext(
            Dispatchers.Default,
            // Building the list runs on Dispatchers.Default. The result is assigned after
            // withContext returns to the caller's dispatcher, so invoke must run on the main
            // thread for the value setter.
            MapSpatialReferenceItemsFilterTask(viewModel, null) as suspend CoroutineScope.() -> List<ListItem>,
        )

        // Update the live data.
        target.value = result
    }
}
