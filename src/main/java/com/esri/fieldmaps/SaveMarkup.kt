/*
 * Writes the current markup state to the markup file on the IO dispatcher, from a coroutine in
 * viewModelScope; with no markup state nothing is written.
 */
package com.esri.fieldmaps

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import markup.writeMarkup
import storage.markupFile

internal fun MainViewModel.saveMarkup() {
    viewModelScope.launch {
        val markup = layerStateFlow.value ?: return@launch
        val file = checkNotNull(markupFile())
        withContext(Dispatchers.IO) {
            writeMarkup(markup, file)
        }
    }
}
