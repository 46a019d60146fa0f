/*
 * Builds the picker's list of datum transformations ranked by suitability between the profile's
 * input and output spatial references over its extent. Each item's pending action is observed in
 * the view model scope, and clicks pass through a cancellation step while another item is
 * selected. Each item's status is then worked out on a background dispatcher and written back on
 * the main thread, which republishes the list and the initial selection.
 */
package app.locationprofile

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.esri.agsutilities.locationsettings.LocationProfile
import com.esri.arcgisruntime.geometry.DatumTransformation
import com.esri.arcgisruntime.geometry.TransformationCatalog
import app.dialog.host.observeEventIn as observeIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialog.host.postEvent
import app.locationprofile.DatumTransformationItem.DatumTransformationStatus

class LoadListItemsCoroutine(
    private val profile: LocationProfile,
    private val application: Application,
    private val viewModel: TransformationPickerViewModel
) {
    /**
     * Returns once the status jobs are launched and does not wait for them, so the list fills in
     * afterwards.
     */
    suspend operator fun invoke() {
        val datumTransformationsBySuitability = TransformationCatalog.getTransformationsBySuitability(
            profile.inputSpatialReference,
            profile.outputSpatialReference,
            profile.extent
        )

        val datumTransformationItems = datumTransformationsBySuitability.map { datumTransformation ->
            val datumTransformationItem =
                DatumTransformationItem(application.resources, datumTransformation)

            // When a selection exists, the click waits until the cancellation event's callback
            // runs; otherwise it goes straight to onItemClicked.
            datumTransformationItem.pendingAction.observeIn(viewModel.viewModelScope) {
                viewModel.run {
                    // An item that is still downloading must be cancelled before another one is picked
                    selectedItem?.let { selectedItem ->
                        cancelDownloadEvent.postEvent(
                            TransformationPickerViewModel.DownloadCancellationInfo(datumTransformation) {
                                this.selectedItem = null
                                TransformationDataManager.cancelTransformation(selectedItem.datumTransformation)
                                selectedItem.status.value = DatumTransformationStatus.Downloadable

                                // Clicking the item that was downloading only cancels it; a
                                // different item is clicked after the cancellation.
                                if (selectedItem != datumTransformationItem) {
                                    onItemClicked(
                                        datumTransformationItem,
                                        datumTransformation,
                                        application
                                    )
                                }
                            })
                    } ?: onItemClicked(
                        datumTransformationItem,
                        datumTransformation,
                        application
                    )
                }
            }

            datumTransformationItem
        }

        var initialSelectedItem: DatumTransformationItem? = null

        for (datumTransformationItem in datumTransformationItems) {
            // There is one job per item, so statuses arrive in no fixed order and the list is
            // republished after each one.
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                val datumTransformation = datumTransformationItem.datumTransformation
                val status =
                    when {
                        // This case is checked first, so a transformation that matches the profile
                        // but lacks engine files shows as Downloadable, not Selected.
                        datumTransformation.isMissingProjectionEngineFiles() -> DatumTransformationStatus.Downloadable
                        profile.datumTransformation == datumTransformation -> DatumTransformationStatus.Selected
                        else -> DatumTransformationStatus.Selectable
                    }

                // Item status, the list and initialSelectedItem are written only on Main, so the
                // concurrent jobs don't race on them.
                withContext(Dispatchers.Main) {
                    datumTransformationItem.status.value = status
                    viewModel.itemsSource.value =
                        datumTransformationItems.filter { it.status.value != DatumTransformationStatus.Unavailable }

                    if (status === DatumTransformationStatus.Selected) initialSelectedItem =
                        datumTransformationItem
                    // Once the Selected item has resolved, every later completion posts it again.
                    initialSelectedItem?.let { viewModel.itemSelectionEvent.postEvent(it) }
                }
            }
        }
    }
}
