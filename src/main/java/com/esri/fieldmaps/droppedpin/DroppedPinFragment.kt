/*
 * Shows a dropped pin's details in a bottom sheet, with tabs, a close button and a menu, and keeps
 * the pin graphic on the main view model's overlays. The pin is added to the pin overlay when the
 * fragment is created if that overlay is empty, hidden while paused and removed when the fragment
 * is destroyed. After the sheet expands the map pans to the pin; selecting a tab stores its index
 * both in the shared segue view model and in the identify view model.
 */
package com.esri.fieldmaps.droppedpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import app.basemap.LiveDataObserver
import app.browse.BrowseObserver
import app.browse.BrowseViewModelFactory
import app.browse.MenuItemClickListener
import app.browse2.KindDispatchObserver
import app.dialog.host.observeEvent
import app.identify3.DroppedPinSegue
import app.identify3.IdentifyViewModel
import app.map.MapUtils
import app.map.NavigationMode
import app.ui.util.FragmentExtensions
import androidx.lifecycle.lifecycleScope
import app.viewmodel.ChangeObserver
import com.esri.arcgisruntime.internal.security.ViewClickHandler
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.fieldmaps.SwitchObserver
import com.esri.fieldmaps.beta.R
import com.esri.utilities.bottomsheet.BottomSheetHelper
import com.google.android.material.tabs.TabLayout
import app.databinding4.DroppedPinFragmentBinding
import kotlinx.coroutines.launch
import app.compass.CompassNavigationViewModel as PinViewModel
import app.identify.results.IdentifyTapState

class DroppedPinFragment : Fragment() {

    companion object

    /**
     * The factory gets the application and the activity-scoped segue and tap state view models.
     */
    val viewModel: IdentifyViewModel by viewModels {
        val tapState: IdentifyTapState by activityViewModels()
        val pinSegue: DroppedPinSegue by activityViewModels()
        BrowseViewModelFactory(requireActivity().application, pinSegue, tapState)
    }

    @JvmField var bottomSheetHelper: BottomSheetHelper? = null
    @JvmField var pinGraphic: Graphic? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bottomSheetNavController = FragmentExtensions.findBottomSheetNavController(this)
        val peekHeight = resources.getDimension(R.dimen.popup_peek_height).toInt()
        bottomSheetHelper = BottomSheetHelper(lifecycle, bottomSheetNavController, peekHeight)
        // The pin is added only when the overlay is still empty, so a recreated fragment does not
        // add it twice.
        viewModel.mainViewModel.pinOverlay.also {
            if (it.graphics.isEmpty()) {
                it.graphics.add(viewModel.graphic)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DroppedPinFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val context = requireContext()

        // distinctUntilChanged keeps the observer from running again for the same tab.
        viewModel.tabIndex.distinctUntilChanged()
            .observe(viewLifecycleOwner, LiveDataObserver(4, binding, this))
        val pinViewModel = activityViewModels<PinViewModel>()
        pinViewModel.value.compassGeometry.observe(viewLifecycleOwner, BrowseObserver(4, this, context, pinViewModel))
        pinViewModel.value.location.observe(viewLifecycleOwner, KindDispatchObserver(this, context, pinViewModel as androidx.lifecycle.ViewModelLazy<*>))
        pinViewModel.value.geometryEditTrigger.observe(viewLifecycleOwner, SwitchObserver(this, 2))

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val position = tab.position
                    // The activity-scoped segue keeps the selected tab, and the view model's tab
                    // state follows it.
                    this@DroppedPinFragment.activityViewModels<DroppedPinSegue>().value
                        .selectedIndex = position
                    viewModel.tabIndexState.value = position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
        binding.closeButton.setOnClickListener(ViewClickHandler(this, 2))

        binding.menuButton.setOnClickListener(MenuItemClickListener(4, this))

        // Each selection event zooms to its element.
        viewModel.mapSelectionState.observeEvent(viewLifecycleOwner) { geoElement ->
            viewModel.mainViewModel.zoomToElement(geoElement, NavigationMode.ZoomTo, false)
        }
        viewModel.selectedGraphicLive.observe(viewLifecycleOwner, ChangeObserver(this, 1))

        // pan to the pin once the bottom sheet has expanded
        viewLifecycleOwner.lifecycleScope.launch {
            // Waits until the sheet is expanded before panning.
            bottomSheetHelper?.controller?.awaitExpanded()
            viewModel.mainViewModel.zoomToGeoElement(viewModel.graphic, NavigationMode.PanTo)
        }

        return binding.root
    }

    override fun onDestroy() {
        // Removes the pin from the pin overlay when the fragment itself goes.
        viewModel.mainViewModel.pinOverlay.graphics.remove(viewModel.graphic)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The selection graphic goes with the view, while the pin stays until onDestroy.
        pinGraphic?.let {
            viewModel.mainViewModel.selectionOverlay.graphics.remove(it)
        }
        pinGraphic = null
    }

    override fun onPause() {
        // Hidden while paused and shown again in onResume.
        viewModel.graphic.isVisible = false
        super.onPause()
    }

    override fun onResume() {
        viewModel.graphic.isVisible = true
        super.onResume()
    }
}
