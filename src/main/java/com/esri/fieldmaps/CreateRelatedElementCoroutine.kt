/*
 * Starts a feature edit from the given table's template, first recentring on the GPS location when
 * the table has geometry and the centre-on-GPS setting is on.
 */
package com.esri.fieldmaps

import app.editing.TemplateSource
import popupui.PopupHistory
import com.esri.arcgisruntime.data.ArcGISFeatureTable

 suspend fun MainViewModel.createRelatedElement(
    editTable: ArcGISFeatureTable, mainViewModel: MainViewModel, history: PopupHistory?
) {
    if (editTable.hasGeometry() && settingsRepository.shouldCenterOnGps) {
        autoRecenterLocation()
    }
    startFeatureEdit(TemplateSource.TableSource(editTable), history)
}
