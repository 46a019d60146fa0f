/*
 * Loads the template's sections on the view model's dispatcher and stops unless there is exactly
 * one. It then builds a FeatureEditTask from that section and the view model's asr state, and
 * submits it at once. The outcome goes out through view model events and a log line.
 */
package com.esri.fieldmaps

import androidx.lifecycle.viewModelScope
import app.dialog.host.Result
import app.dialog.host.triggerEvent
import app.editing.FeatureEditTask
import app.editing.SectionLoader
import app.map.applicationResources
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Adds a new feature from the table's single feature template and submits it.
 */
class AutoCollectFeatureJob(
    private val viewModel: MainViewModel,
    private val template: SectionLoader,
) {
    suspend fun run() {
        // singleSection and visibleSections are read only after load returns, so loading must
        // finish first.
        withContext(viewModel.dispatcher) {
            template.load()
        }
        if (!template.singleSection) {
            Logger.log("[addFeature] table must have a single feature template", Logger.LogCategory.AppIntegration)
            return
        }
        // An unset or empty section list ends the run with no edit and no log entry.
        val source = template.visibleSections.value?.firstOrNull() ?: return
        val edit = FeatureEditTask(viewModel.applicationContext, viewModel.viewModelScope, viewModel)

        viewModel.lastSaveTime = System.currentTimeMillis()
        viewModel.errorEvents.triggerEvent()

        val state = viewModel.asr
        // When asr is null, every argument after source is null.
        edit.initialize(
            source,
            state?.sourceFeature,
            state?.sourceGeometry,
            state?.gnssMetadata,
            state?.attributesOnly,
            state?.relatedOriginFeatureInfo?.relatedOriginFeature,
            state?.initialAttributes
        )
        val result = edit.submit(true)
        var confirmation: String? = null
        if (result is Result.Success) {
            confirmation = viewModel.applicationResources.getString(R.string.submitted_message)
        }
        confirmation?.let {
            viewModel.showUpdateCompleted(it)
        }
        // confirmEvent fires on every submit outcome. confirmation is non-null only on Success, so
        // the completed message and shared markup happen only then.
        viewModel.confirmEvent.triggerEvent()

        confirmation?.let {
            viewModel.postSharedMarkup()
        }

        if (result is Result.Failure) {
            Logger.log("[addFeature] failed - Error: " + result.exception.localizedMessage, Logger.LogCategory.AppIntegration)
        }
    }
}
