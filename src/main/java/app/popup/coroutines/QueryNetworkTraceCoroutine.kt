/*
 * Builds the trace actions for a popup feature's utility network section, one action per trace
 * configuration, and returns them for the caller to add to the popup. Tapping an action creates a
 * network element from the feature and posts one of three view-model events. A point feature with
 * several terminals posts a terminal picker dialog. A polyline posts a trace operation on
 * pointEvent. All other cases post the trace operation on zoomEvent.
 */
package app.popup.coroutines

import solvadex.createElement
import android.app.Application
import app.dialog.host.postEvent
import app.search2.ActionSheetInfo
import app.search2.ActionSheetItem
import app.soldania.SoldaNiaController
import app.soldania.SoldaNiaTraceOperation
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.fieldmaps.beta.R
import soldania.SoldaNiaAddAction

/**
 * Add commands to query and show various trace results.
 *
 * @param feature the popup feature for which to find related items
 * @param soldaNia the soldaNia to be used for the queries
 * @param viewModel the set of popup data elements to build on for the popup UI
 */
suspend fun QueryNetworkTraceCoroutine(
    feature: ArcGISFeature,
    soldaNia: SoldaNiaController,
    viewModel: PopupDetailsViewModel
): MutableList<PopupActionItem> {
    val attachments = mutableListOf<PopupActionItem>()
    // Polygon features get no trace actions, so the caller receives an empty list.
    if (feature.featureTable.geometryType == GeometryType.POLYGON) return attachments
    val application = viewModel.getApplication<Application>()
    // Actions keep the order returned by queryTraceConfigurations, and none of them runs until the
    // user taps it.
    soldaNia.queryTraceConfigurations().forEach { configuration ->
        attachments += SoldaNiaAddAction(configuration.name, application) {
            // The element is created at tap time, not when the list is built. When it is null,
            // both geometry branches are skipped and the trace goes straight to zoomEvent.
            val element = soldaNia.soldaNia.createElement(feature)
            if (element != null) {
                if (feature.featureTable.geometryType == GeometryType.POINT) {
                    val terminals = element.assetType?.terminalConfiguration?.terminals.orEmpty()
                    // With two or more terminals the user must choose one: three terminals give a
                    // picker of three items, each passing its own terminal to
                    // UtilityTraceClickHandler. With zero or one terminal, control falls through
                    // to the zoom trace with a null terminal.
                    if (terminals.size > 1) {
                        viewModel.dialogEvent.postEvent(
                            ActionSheetInfo(
                                viewModel.getApplication<Application>().getString(R.string.terminal_picker_title),
                                ArrayList(terminals.map { terminal ->
                                    ActionSheetItem(terminal.name, null, null, null, null,
                                        UtilityTraceClickHandler(
                                            viewModel,
                                            soldaNia,
                                            feature,
                                            configuration,
                                            terminal
                                        ), 0x2c
                                    )
                                })
                            )
                        )
                        // Returning here stops the zoom trace below from also starting before a
                        // terminal is picked.
                        return@SoldaNiaAddAction
                    }
                } else if (feature.featureTable.geometryType == GeometryType.POLYLINE) {
                    viewModel.pointEvent.postEvent(
                        SoldaNiaTraceOperation(
                            soldaNia.soldaNia,
                            feature,
                            configuration,
                            null
                        )
                    )
                    return@SoldaNiaAddAction
                }
            }
            // Reached for a null element, a point with at most one terminal, or a geometry type
            // other than point or polyline.
            viewModel.zoomEvent.postEvent(
                SoldaNiaTraceOperation(
                    soldaNia.soldaNia,
                    feature,
                    configuration,
                    null
                )
            )
        }
    }
    return attachments
}
