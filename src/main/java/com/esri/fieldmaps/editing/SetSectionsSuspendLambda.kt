package com.esri.fieldmaps.editing

import app.editing.Section
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetSectionsSuspendLambda(private val templatesAdapter : FeatureTemplatePickerFragment.TemplatesAdapter, private val sections : List<Section>) {
    /**
     * Must run in a coroutine. The list is built on Dispatchers.Default, then submitList is called
     * back on the caller's context.
     */
    suspend operator fun invoke() {
        // Build the adapter items off the main thread, then submit them.
        templatesAdapter.submitList(withContext(Dispatchers.Default) { findItems(sections) })
    }
}
