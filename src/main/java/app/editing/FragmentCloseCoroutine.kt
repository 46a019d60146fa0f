/*
 * Closes out template picking: hides the map's location target, clears the current edit when the
 * map view model is a MainViewModel, then re-enables bottom-sheet navigation.
 */
package app.editing

import app.ui.util.findBottomSheetNavController
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment

/**
 * Suspendable coroutine for closing out bottom-sheet.
 */
internal suspend fun FeatureTemplatePickerFragment.closeSuspending() {
    templatePickerViewModel.mapViewModel.hideLocationTarget()
    (templatePickerViewModel.mapViewModel as? MainViewModel)?.run {
        currentEdit.value = null
    }
    findBottomSheetNavController().setEnabled(true)
}
