/*
 * Runs the given section loader's section loading from a coroutine.
 */
package com.esri.fieldmaps

import app.editing.SectionLoader

internal class TemplateDataSourceLoader(private val loader: SectionLoader) {
    suspend fun run() {
        loader.loadSections()
    }
}
