/*
 * Routes LiveData changes to many unrelated screens through a single Observer class: the
 * constructor pairs an untyped target with an integer kind, and onChanged casts the target, and
 * usually the new value, to the types that kind expects before updating views, dialogs, adapters
 * or view-model state. No state is kept between calls besides those two fields. A target that does
 * not match its kind fails with a ClassCastException at the first cast. Some kinds react to any
 * emission and never read the new value.
 */
package app.dispatch

import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.search2.ActionSheetItem
import popupui.PopupHistory
import solvadex.RelatedItemInfo
import app.browse.BrowseFragment
import app.browse.RenameOfflineItemAction
import app.browse.ResetStateAction
import app.databinding2.FilterContentBinding
import app.databinding4.RecordAudioBinding
import app.gps.GpsDetailsViewModel
import app.items.LocalItem
import app.location.LocationSample
import app.map.formatDistance
import app.browse2.OnDemandMapAreaBrowseItem
import app.popup.coroutines.GraphicSelection
import app.popup.coroutines.PopupDetailsFragment
import app.popup.coroutines.RelationshipsHandler
import app.profile.CollectionSettingsFragment
import app.profile.ProfileItemAdapter
import app.profile.ResetDialogAction
import app.profile.SizeSelectedListener
import app.session2.SessionManager
import app.settings2.PopupAttachmentSize
import app.ui.util.DialogCallbackListener
import app.ui.util.FragmentExtensions
import app.util.AppUtils
import soldania.SoldaNiaFeatureItem
import com.esri.arcgisruntime.UnitSystem
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.browse.ondemand.DownloadMapAreaFragment
import com.esri.browse.ondemand.levelofdetail.LevelOfDetailPickerFragment
import com.esri.fieldmaps.CopyDialogClickHandler
import com.esri.fieldmaps.StartFragment
import com.esri.fieldmaps.beta.R
import com.esri.fieldmaps.editing.EditFeatureFragment
import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment
import com.esri.fieldmaps.measure.MeasureFragment
import com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceDetailFragment
import com.esri.fieldmaps.profile.SimulatedIpsDeviceDetailFragment
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment
import com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerFragment
import com.esri.popupui.details.soldania.SoldaNiaResultsFragment
import com.esri.utilities.barcodescanner.BarcodeScannerFragment
import com.esri.utilities.bottomsheet.BottomSheetFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.launch

/**
 * Observer shared by several screens; [kind] selects which handler reacts to the new value.
 */
public class LiveDataObserver(
    val target: Any?,
    val kind: Int,
) : Observer<Any?> {
    /**
     * Kinds 3, 5, 7 and 9 never read newValue, so every emission, including null, triggers their
     * action; the other kinds cast it first.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(newValue: Any?) {
        val b1 = target
        // Branch order has no meaning, since each kind is matched exactly; any kind not listed
        // below, such as 22 or -1, falls to the else branch, which assumes a BottomSheetFragment
        // target.
        when (kind) {
            0 -> {
                // Kind 0 passes the raw value on unchanged and leaves all casting to the callback.
                val t = b1 as DividerRow.StateCallback
                t.onStateChanged(newValue)
            }
            3 -> {
                val t = b1 as LevelOfDetailPickerFragment
                // Kind 3 pops the picker on any change, so if the observed data already holds a
                // value when this observer becomes active, LiveData delivers it and the picker
                // closes at that point.
                t.findNavController().popBackStack()
            }
            1 -> {
                val t = b1 as BrowseFragment<app.browse.BrowseViewModel>
                val v = newValue as OnDemandMapAreaBrowseItem?
                if (v != null) {
                    val localVal = t.getString(R.string.rename_area)
                    val localVal1 = t.getString(R.string.ok)
                    val localVal2 = t.getString(R.string.new_name)
                    // The input is prefilled with the item's current title; the cast to LocalItem
                    // throws if the browse item wraps any other data type.
                    val dialog = FragmentExtensions.showTextInputDialog(
                        t,
                        localVal,
                        localVal1,
                        (v.dataItem as LocalItem).titleFlowAlias.value as String?,
                        localVal2,
                        RenameOfflineItemAction(t, v),
                        ResetStateAction(t),
                        null,
                        1,
                        false,
                    )
                    // The dialog is stored on the fragment before it is shown, so the fragment
                    // holds a reference to the open dialog.
                    t.alertDialog = dialog
                    dialog.show()
                }
            }
            4 -> {
                val t = b1 as StartFragment
                val v = newValue as Boolean
                // Only false acts; true leaves any dialog open, and the safe call skips dismissal
                // when no dialog is stored.
                if (!v) {
                    t.alertDialog?.dismiss()
                }
            }
            2 -> {
                val t = b1 as DownloadMapAreaFragment
                // A null mode is passed through as-is to the location display rather than being
                // replaced by a default.
                val v = newValue as LocationDisplay.AutoPanMode?
                t.locationDisplay.autoPanMode = v
            }
            5 -> {
                val t = b1 as EditFeatureFragment
                val localVal = t.chooseFileActivityLauncher
                // The wildcard type plus EXTRA_MIME_TYPES limits the picker to the listed document
                // kinds, and EXTRA_ALLOW_MULTIPLE lets the user select several files in one pick.
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                val mimeTypes = arrayOf(
                    "application/pdf",
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.ms-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "text/plain",
                    "text/csv",
                )
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                // Exceptions from launching the picker are caught, so the observer returns
                // normally even when no picker opens.
                try {
                    localVal.launch(intent)
                } catch (t: Exception) {
                    // ignored
                }
            }
            7 -> {
                val t = b1 as GpsDetailsViewModel.LocationText
                // Kind 7 only asks the location text to refresh; the new value is not read.
                t.refresh()
            }
            12 -> {
                val t = b1 as ProfileItemAdapter
                // The element type is not checked by this cast; kinds 11, 12, 13 and 16 hand their
                // lists to their adapters in the same way.
                val l = newValue as List<Nothing>?
                t.submitList(l)
            }
            8 -> {
                val t = b1 as MarkupElementEditDetailsFragment
                val v = newValue as Boolean
                // False ends note editing: the soft input mode saved by the true branch is
                // restored, and only if one was saved.
                if (!v) {
                    val localVal = t.savedSoftInputMode
                    if (localVal != null) {
                        val localVal2 = localVal.toInt()
                        // The restore runs in a coroutine tied to the fragment's lifecycle, so it
                        // does not run once that scope is cancelled.
                        t.lifecycleScope.launch {
                            t.requireActivity().window.setSoftInputMode(localVal2)
                        }
                    }
                    // Focus is cleared even when no soft input mode was saved.
                    t.notesTextInputEditText.clearFocus()
                } else {
                    val localVal = t.requireActivity().window
                    // The current mode is saved before it is overwritten with ADJUST_NOTHING;
                    // reversing these steps would save ADJUST_NOTHING and make the later restore a
                    // no-op.
                    t.savedSoftInputMode = localVal.attributes.softInputMode
                    localVal.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                    t.notesTextInputEditText.isFocusable = true
                    t.notesTextInputEditText.isClickable = true
                    t.notesTextInputEditText.visibility = View.VISIBLE
                    t.notesTextInputEditText.isFocusableInTouchMode = true
                    t.notesTextInputEditText.requestFocus()
                }
            }
            18 -> {
                val t = b1 as PopupDetailsFragment
                val c = newValue as GraphicSelection?
                t.detailsViewModel.value.selectedGraphic.value = c
                val localVal = t.popupViewModel.value
                val localVal1 = c?.graphic
                val localVal2 = RelationshipsHandler(t, localVal1)
                @Suppress("UNCHECKED_CAST")
                localVal.actionProvider = localVal2 as (PopupHistory, List<RelatedItemInfo>) -> List<ActionSheetItem>
                // The action provider is replaced before refreshDetails is called, so any use of
                // it during the refresh gets the handler for the new graphic.
                t.popupViewModel.value.refreshDetails()
            }
            13 -> {
                val t = b1 as SimulatedIpsDeviceDetailFragment.SimulatedIpsAttributesAdapter
                val l = newValue as List<Nothing>?
                t.submitList(l)
            }
            17 -> {
                val t = b1 as MutableLiveData<Boolean>
                val v = newValue as LocationSample?
                t.value = if (v != null) AppUtils.isValidLocation(v) else false
            }
            19 -> {
                val t = b1 as PopupDetailsFragment.MenuActionState
                val v = newValue as Boolean
                val localVal = t.menuItem
                // With no menu item yet, the value is dropped and not replayed when the item
                // appears later.
                if (localVal != null) {
                    localVal.isEnabled = v
                }
            }
            6 -> {
                val t = b1 as RecordAudioBinding
                val v = newValue as Boolean
                val localVal = t.chronometer
                if (v) {
                    // Each true resets the base to the current time, so the chronometer restarts
                    // from zero; false stops it and the last elapsed time stays on screen.
                    localVal.base = SystemClock.elapsedRealtime()
                    localVal.start()
                } else {
                    localVal.stop()
                }
            }
            11 -> {
                val t = b1 as GpxSimulatedGpsDeviceDetailFragment.AttributeAdapter
                val l = newValue as List<Nothing>?
                t.submitList(l)
            }
            20 -> {
                val t = b1 as SoldaNiaResultsFragment
                val v = newValue as LocationSample?
                val localVal = t.viewModel
                // A missing unit system falls back to IMPERIAL when the distances are formatted
                // below.
                val localVal1 = t.viewModel.unitSystem.value
                val localVal2 = localVal.featureSections.value
                if (localVal2 != null) {
                    // Sections are flattened in order, for example [[A, x], [B]] gives [A, x, B],
                    // and the filter below keeps [A, B].
                    val t2 = localVal2.flatMap {
                        it.items
                    }
                    val t3 = ArrayList<SoldaNiaFeatureItem>()
                    for (element in t2) {
                        // Only SoldaNiaFeatureItem entries get a distance; other item kinds
                        // in the sections are skipped.
                        val t4 = element as? SoldaNiaFeatureItem
                        if (t4 != null) {
                            t3.add(t4)
                        }
                    }
                    for (element in t3) {
                        // The sample and the feature's extent center may both be null, which
                        // happens when there is no location or the feature has no geometry;
                        // formatDistance receives them unchanged.
                        element.subtitle.value = formatDistance(localVal.getApplication<Application>().resources, v, element.feature.geometry?.extent?.center, localVal1 ?: UnitSystem.IMPERIAL)
                    }
                }
            }
            16 -> {
                val t = b1 as LayerFilterValuePickerFragment.ValueItemAdapter
                val l = newValue as List<Nothing>?
                t.submitList(l)
            }
            14 -> {
                val t = b1 as ExtentPickerFragment
                val v = newValue as Boolean?
                if (v == true) {
                    t.startLocationDisplay()
                } else {
                    t.locationDisplay.removeLocationChangedListener(t.locationChangedListener)
                    t.locationDisplay.removeAutoPanModeChangedListener(t.autoPanModeListener)
                    t.locationDisplay.stop()
                }
            }
            9 -> {
                val t = b1 as MeasureFragment
                // A fragment without an activity skips menu invalidation for this change.
                val localVal = t.activity
                if (localVal != null) {
                    localVal.invalidateOptionsMenu()
                }
            }
            10 -> {
                val t = b1 as CollectionSettingsFragment
                val v = newValue as Boolean
                if (v) {
                    // Only true opens the dialog; requireNotNull throws IllegalArgumentException
                    // if no user is signed in at that point.
                    val localVal = requireNotNull(SessionManager.currentUser())
                    val localVal1 = localVal.userSettings
                    val localVal2 = t.requireContext()
                    val localVal3 = localVal2.resources
                    val localVal5 = listOf(
                        PopupAttachmentSize.Small,
                        PopupAttachmentSize.Medium,
                        PopupAttachmentSize.Large,
                        PopupAttachmentSize.ExtraLarge,
                        PopupAttachmentSize.Actual,
                    )
                    val localVal6 = localVal5
                    val t2 = ArrayList<String>(localVal6.size)
                    for (element in localVal6) {
                        val t3 = element.getTitle(localVal3)
                        t2.add(t3)
                    }
                    // The checked row is the index of the saved size, for example Large gives 2; a
                    // size missing from the list gives -1, which leaves no row checked.
                    val localVal8 = localVal6.indexOf(localVal1.popupAttachmentSizeFlow.value)
                    val localVal9 = t.resources.getString(R.string.profile_photo_upload_size_title)
                    val localVal10: String? = t.resources.getString(R.string.profile_photo_upload_size_subtitle)
                    // The listener receives the same list used for the titles, so a tapped row
                    // index maps back to its size.
                    val localVal11 = SizeSelectedListener(localVal1, localVal5, t)
                    val localVal12 = ResetDialogAction(t)
                    val localVal13 = MaterialAlertDialogBuilder(t.requireContext(), R.style.MaterialAlertDialogStyle)
                    // When a subtitle is available, a custom title view carries both title and
                    // subtitle; otherwise only the plain title is set.
                    if (localVal10 != null) {
                        val localVal15: View? = t.layoutInflater.inflate(R.layout.custom_title_view_alert_dialog, null)
                        val t4: MaterialTextView? = localVal15?.findViewById(R.id.alert_dialog_title)
                        if (t4 != null) {
                            t4.setText(localVal9)
                        }
                        val t5: MaterialTextView? = localVal15?.findViewById(R.id.alert_dialog_message)
                        if (t5 != null) {
                            t5.setText(localVal10)
                        }
                        localVal13.setCustomTitle(localVal15)
                    } else {
                        localVal13.setTitle(localVal9)
                    }
                    // Picking a row and cancelling the dialog both pass through ResetDialogAction.
                    localVal13.setSingleChoiceItems(t2.toTypedArray(), localVal8, CopyDialogClickHandler(2, localVal11, localVal12))
                        .setOnCancelListener(DialogCallbackListener(null, localVal12))
                    val localVal16 = localVal13.create()
                    val localVal17 = t.resources
                    // The background is applied to the created dialog's window before show; a
                    // dialog without a window keeps its default background.
                    val localVal18 = ResourcesCompat.getDrawable(localVal17, R.drawable.dialog_background, null)
                    val localVal19 = localVal16.window
                    if (localVal19 != null) {
                        localVal19.setBackgroundDrawable(localVal18)
                    }
                    localVal16.show()
                    // The dialog is stored on the fragment only after it has been shown.
                    t.dialog = localVal16
                }
            }
            21 -> {
                val t = b1 as BarcodeScannerFragment
                val v = newValue as Int?
                val t2 = t.viewModel.flashLight
                // Only the value 1 turns the flashlight on: null counts as 0, and 2 gives false.
                val t3 = (v ?: 0) == 1
                t2.value = t3
            }
            15 -> {
                val t = b1 as FilterContentBinding
                val v = newValue as Boolean
                val localVal = t.resetButton
                // GONE also removes the reset button from the layout, so it takes no space when
                // hidden.
                localVal.visibility = if (v) View.VISIBLE else View.GONE
            }
            else -> {
                val t = b1 as BottomSheetFragment
                val v = newValue as Boolean
                // On large screens this branch changes nothing, whatever the value.
                if (!t.isLargeScreen()) {
                    // True gives the sheet a solid background and matches the status bar to it;
                    // the status bar is left unchanged when the fragment has no context.
                    if (v) {
                        val localVal = t.bottomSheetContainerView
                        localVal.setBackgroundResource(R.color.color_background)
                        val localVal1 = t.context
                        if (localVal1 != null) {
                            val localVal2 = localVal1.getColor(R.color.color_background)
                            val localVal3 = t.activity
                            val localVal4 = localVal3?.window
                            localVal4?.setStatusBarColor(localVal2)
                        }
                    } else {
                        val localVal5 = t.bottomSheetContainerView
                        localVal5.setBackgroundResource(R.drawable.bottom_sheet_content_background)
                        // Status bar color 0 is fully transparent in ARGB, and requireActivity
                        // throws if the fragment is detached.
                        t.requireActivity().window.setStatusBarColor(0)
                    }
                }
            }
        }
    }
}
