/*
 * Starts editing a new feature in the given table, making the table's layer visible so the feature
 * shows on the map.
 */
package com.esri.fieldmaps

import app.editing.TemplateSource
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.geometry.Geometry

suspend fun CreateFeatureLayerCoroutine(
    extent: Geometry?,
    viewModel: MainViewModel,
    shouldCenterOnGps: Boolean,
    table: ArcGISFeatureTable
) {
    // Recentering is considered only when no extent is given; then either the stored setting or
    // the caller's flag triggers it.
    extent ?: viewModel.apply {
        if (settingsRepository.shouldCenterOnGps || shouldCenterOnGps) {
            autoRecenterLocation()
        }
    }
    table.layer.isVisible = true
    viewModel.startFeatureEdit(TemplateSource.TableSource(table), null)
}
