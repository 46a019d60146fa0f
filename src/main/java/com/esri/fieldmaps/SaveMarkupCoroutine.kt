/*
 * Saves an offline map's markup to the markup file resolved from the view model, and returns
 * without saving when no file is found.
 */
package com.esri.fieldmaps

import app.markup2.OfflineMap
import storage.getMarkupFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import markup.SaveMarkupCoroutine as SaveMarkupDocument

suspend fun SaveMarkupCoroutine(viewModel: StartViewModel, offlineMap: OfflineMap) {
    val path = getMarkupFile(viewModel) ?: return
    // File work runs on the IO dispatcher, keeping it off the caller's thread.
    withContext(Dispatchers.IO) {
        (SaveMarkupDocument(offlineMap, path, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
    }
}
