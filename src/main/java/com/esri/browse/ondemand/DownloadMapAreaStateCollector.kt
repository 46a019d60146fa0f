package com.esri.browse.ondemand

import app.items.LocalItem
import kotlinx.coroutines.CoroutineScope

/**
 * Emits the item captured at construction each time it runs; the scope argument is unused.
 */
internal class DownloadMapAreaStateCollector(private val fragment: DownloadMapAreaFragment, private val state: LocalItem) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Hands the item on to the view model's flow.
        fragment.mapAreaViewModel.localItemFlow.emit(state)
    }
}
