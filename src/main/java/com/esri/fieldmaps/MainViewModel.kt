package com.esri.fieldmaps

import solvadex.isSubtypeTable
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.host.postEvent
import app.editing.FeatureEditorSetup
import app.editmultiple.EditMultipleBottomSheetHandler
import app.editmultiple.EditMultipleState
import com.esri.arcgisruntime.mapping.floor.FloorLevel
import java.text.NumberFormat
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import linetrace.LineTraceState
import popupui.PopupHistory

class MainViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Templates load on the background dispatcher. Afterwards the method either starts adding a
     * feature straight away or posts an event to show the template picker.
     */
    fun showCreateFeaturePanel(setup: FeatureEditorSetup, previousPopup: PopupHistory) {
        viewModelScope.launch {
            withContext(backgroundDispatcher) {
                setup.loadTemplates()
            }
            // The first template is used directly only when nothing requires the template picker
            val template = setup.templates.value
                ?.firstOrNull()
                ?.takeIf {
                    // Any blocker sends the user to the picker: a busy coordinator, a setup that
                    // needs the picker, a blocked table state, or a subtype table.
                    !editCoordinator.isBusy.value &&
                        setup.canSkipPicker &&
                        editCoordinator.tableStates[it.featureTable]?.isBlocked != true &&
                        !it.featureTable.isSubtypeTable()
                }
            val session = editSession
            // An active session with no feature also forces the picker, even when a template
            // qualifies.
            if (template != null &&
                !(session != null && session.isActive && session.feature == null)
            ) {
                startAddingFeature(template, previousPopup)
                return@launch
            }
            showFeatureTemplatePickerEvent.postEvent(FeatureTemplatePickerArgs(setup, previousPopup))
        }
    }

    /**
     * Each call returns a new formatter with at most one fraction digit, so 3.14159 formats as
     * "3.1" with the locale's separator.
     */
    object NumberFormatSupplier : () -> NumberFormat {
        override fun invoke(): NumberFormat =
            NumberFormat.getNumberInstance().apply {
                maximumFractionDigits = 1
            }
    }

    /**
     * Returns true only for these three types. Null returns false.
     */
    class GeoElementTypeFilter : androidx.arch.core.util.Function<FeatureMenuProvider?, Boolean> {
        override fun apply(featureMenuProvider: FeatureMenuProvider?): Boolean =
            featureMenuProvider is EditMultipleState ||
                featureMenuProvider is EditMultipleBottomSheetHandler ||
                featureMenuProvider is LineTraceState
    }

    /**
     * A null floor level maps to null.
     */
    class FloorLevelShortNameMapper : androidx.arch.core.util.Function<FloorLevel?, String?> {
        override fun apply(floorLevel: FloorLevel?): String? = floorLevel?.shortName
    }
}
