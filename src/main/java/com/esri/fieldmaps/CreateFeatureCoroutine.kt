/*
 * Starts a new feature edit with no template, first recentering on the location when the
 * center-on-GPS setting is on.
 */
package com.esri.fieldmaps

import app.editing.TemplateSource

suspend fun CreateFeatureCoroutine(viewModel: MainViewModel) {
    if (viewModel.settingsRepository.shouldCenterOnGps) {
        viewModel.autoRecenterLocation()
    }
    viewModel.startFeatureEdit(TemplateSource.NoneSource.INSTANCE, null)
}
