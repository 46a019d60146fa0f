/*
 * Shows the line trace parameters in a bottom sheet and connects them to the main map's edit
 * state. onCreate makes sure the map view model's currentEdit is a LineTraceState and builds the
 * sheet helper before any view exists. onCreateView subscribes to two events from the sheet view
 * model. Both events clear the edit state and step back in the sheet. The refresh event then
 * copies the trace results into a shared details model and opens the results screen.
 */
package com.esri.fieldmaps.linetrace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.beta.R
import com.esri.utilities.bottomsheet.BottomSheetHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding4.LineTraceFragmentBinding
import app.dialog.host.observeEvent
import kotlinx.coroutines.launch
import app.map.MapUtils
import app.editing.hideLocationTarget
import popup.LineTraceFragmentDirections
import sheet.findBottomSheetNavController
import app.linetrace.LineTraceParamsViewModel
import linetrace.LineTraceState
import app.linetrace.SheetViewModel
import soldania.PopupDetailsViewModel
import app.viewmodel.ViewModelFactory

class LineTraceFragment: Fragment() {
    private val traceViewModel: LineTraceParamsViewModel by activityViewModels()
    /**
     * This model is scoped to the fragment, but its factory gets the activity-scoped
     * traceViewModel, so both work on the same trace parameters.
     */
    private val sheetViewModel: SheetViewModel by viewModels {
        ViewModelFactory(
            this.requireActivity().application,
            traceViewModel
        )
    }
    private var bottomSheetHelper: BottomSheetHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val currentEdit = (sheetViewModel.mapViewModel as? MainViewModel)?.currentEdit?.value
        // A state that is already a LineTraceState is left in place, so recreating the fragment
        // keeps a trace in progress.
        if (currentEdit !is LineTraceState) {
            (sheetViewModel.mapViewModel as? MainViewModel)?.currentEdit?.value = LineTraceState(traceViewModel = sheetViewModel, mapViewModel = sheetViewModel.mapViewModel)
        }
        // The helper is made here so it exists before onCreateView uses it; the null-safe calls
        // elsewhere would do nothing without it.
        bottomSheetHelper = BottomSheetHelper(lifecycle, findBottomSheetNavController(), resources.getDimension(R.dimen.line_trace_peek_height).toInt(), isHideable = false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LineTraceFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        bottomSheetHelper?.controller?.fragment?.collapseIfAllowed(false)
        sheetViewModel.resetEvent.observeEvent(viewLifecycleOwner) {
            // resetBottomSheet suspends, so each event handler launches a coroutine instead of
            // calling it directly.
            MapUtils.getLifecycleScope(this).launch {
                resetBottomSheet(this@LineTraceFragment)
            }
        }
        sheetViewModel.refreshEvent.observeEvent(viewLifecycleOwner) {
            MapUtils.getLifecycleScope(this).launch {
                resetBottomSheet(this@LineTraceFragment)
                // This model is scoped to the activity, so the results fragment reads the values
                // copied below; the copy has to finish before navigateTo.
                val resultsModel: PopupDetailsViewModel by activityViewModels()
                resultsModel.popup = traceViewModel.popup
                resultsModel.operationInfo = traceViewModel.operationInfo
                resultsModel.detailsState = traceViewModel.detailsState()
                resultsModel.summary = traceViewModel.summary
                resultsModel.unitSystem = traceViewModel.unitSystem
                resultsModel.mapDetails = traceViewModel.mapDetails
                resultsModel.resultsSource = traceViewModel.resultsSource
                // open SoldaNiaResultsFragment
                val action = LineTraceFragmentDirections.actionPopupContainerFragmentToSoldaNiaResultsFragment()
                bottomSheetHelper?.controller?.navigateTo(action, false)
                // If we're not on a tablet, cycle the bottom sheet state unless it is half expanded
                if (!resources.getBoolean(R.bool.isTablet)) {
                    // On a phone, a half-expanded sheet is left as it is; any other state is
                    // cycled once.
                    val isSheetHalfExpanded = bottomSheetHelper?.controller?.getSheetState() == BottomSheetBehavior.STATE_HALF_EXPANDED
                    if (!isSheetHalfExpanded) {
                        bottomSheetHelper?.controller?.cycleSheetState()
                    }
                }
            }
        }
        sheetViewModel.mapViewModel.initialized.value = true
        return binding.root
    }

    /**
     * Hides the location target, sets currentEdit to null, then sends a back press to the sheet
     * controller.
     */
    private suspend fun resetBottomSheet(fragment: LineTraceFragment) {
        fragment.sheetViewModel.mapViewModel.hideLocationTarget()
        (fragment.sheetViewModel.mapViewModel as? MainViewModel)?.currentEdit?.value = null
        fragment.bottomSheetHelper?.controller?.onBackPressed(true)
    }
}
