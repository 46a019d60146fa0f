/*
 * Shows identify results in a bottom-sheet list and turns taps on them into navigation to a
 * favorite's details or to a popup. The fragment-scoped view model supplies the results, the
 * selected result and its sections, and these are observed with the view lifecycle. Before each
 * navigation, an activity-scoped view model is filled in so the next screen can read it. A
 * coroutine tied to the fragment's lifecycle collects deleted features and removes their popups
 * from the selected result. Hiding the sheet clears the map's graphics, and pausing the fragment
 * pauses the map host.
 */
package com.esri.fieldmaps.resultlist

import androidx.navigation.ActionOnlyNavDirections
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import solvadex.FeatureUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.fieldmaps.FeatureSearchViewModel
import com.esri.fieldmaps.NavigationClickListener
import com.esri.fieldmaps.beta.R
import com.esri.utilities.bottomsheet.BottomSheetHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.dialog.host.BaseListAdapter
import app.dialog.host.TitledItem
import app.dialog.host.observeEvent
import app.databinding4.IdentifyResultListFragmentBinding
import app.editmultiple.ActionClickListener
import app.model.FavoriteItem
import app.favorites.FavoriteActionsViewModel
import app.identify.IdentifiableLayerResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.legend.LegendViewModelFactory
import com.esri.fieldmaps.MainViewModel
import app.map.NavigationMode
import app.placesearch.PlaceSearchItem
import app.location.AppGlobals as PopupStateStore
import popupui.PopupHistory
import popupui.PopupViewModel
import app.identify.results.IdentifyResultListViewModel
import app.identify.results.IdentifyTapState
import app.identify.results.PopupResultViewModel
import app.identify.results.ResultListObserver
import app.identify.results.SectionsObserver
import app.search.PlaceSearchResult
import app.session2.SessionManager
import app.ui.util.FragmentExtensions
import app.viewmodel.ChangeObserver

class IdentifyResultListFragment : Fragment() {

    companion object {
        /** The value the decompiled observers read from the companion (no meaning of its own). */
        const val DEFAULT_VALUE = 0
    }

    /**
     * These are read when the fragment is constructed, so requireNotNull throws
     * IllegalArgumentException if SessionManager.user is null at that moment.
     */
    private val userSettings = requireNotNull(SessionManager.user).userSettings
    private val favorites = requireNotNull(SessionManager.user).favoritesManager
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * The factory gets the activity-scoped IdentifyTapState, so this fragment-scoped view model
     * works on the same tap-state instance as other screens of the activity.
     */
    val viewModel: IdentifyResultListViewModel by viewModels {
        val tapState: IdentifyTapState by activityViewModels()
        LegendViewModelFactory(requireActivity().application, tapState)
    }

    @JvmField var resultAdapter: ResultsAdapter? = null
    /**
     * Becomes true on the first drag gesture and stays true; the scroll listener below is its only
     * writer.
     */
    private var userDragging = false
    /**
     * Holds the feature collector so it is started once per fragment instance, not once per view
     * recreation.
     */
    private var featureJob: Job? = null
    @JvmField var bottomSheetHelper: BottomSheetHelper? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) userDragging = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate rather than onCreateView so one helper outlives view recreation; its
        // recyclerView is reattached each time the view is inflated.
        bottomSheetHelper = BottomSheetHelper(
            lifecycle,
            FragmentExtensions.findBottomSheetNavController(this),
            onStateChanged = ::onBottomSheetStateChanged
        )
    }

    private fun onBottomSheetStateChanged(state: Int) {
        // Hiding the sheet removes the result graphics drawn on the map, so nothing stays
        // highlighted without a visible list.
        if (state == BottomSheetBehavior.STATE_HIDDEN) viewModel.mapHost.graphicsOverlay.graphics.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = IdentifyResultListFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val recyclerView = binding.resultRecyclerView
        resultAdapter = ResultsAdapter(recyclerView)
        recyclerView.adapter = resultAdapter
        recyclerView.addOnScrollListener(scrollListener)
        bottomSheetHelper?.recyclerView = recyclerView

        // Observers are bound to viewLifecycleOwner, so they detach in onDestroyView and a
        // recreated view does not register duplicates.
        viewModel.identifyResults.observe(viewLifecycleOwner, ResultListObserver(this, 0))
        viewModel.mutableSelectedResult.observe(viewLifecycleOwner, SectionsObserver(this, 0))
        viewModel.sections.observe(viewLifecycleOwner, ChangeObserver(this, 9))

        viewModel.featureClicks.observeEvent(viewLifecycleOwner) { favoriteItem: FavoriteItem ->
            bottomSheetHelper?.controller?.let { navController ->
                val favoritesActionsViewModel: FavoriteActionsViewModel by activityViewModels()
                // The shared view model is filled before navigating so the details screen finds
                // the favorite already selected when it opens.
                favoritesActionsViewModel.apply {
                    selectedFavorite = favoriteItem
                    mainViewModel = viewModel.mapHost
                    isSelected = true
                }
                // Both branches lead to the favorites details screen. The action id must match the
                // graph that is currently shown, so the drop-pin graph uses its own action.
                val action = when (navController.getCurrentDestinationId()) {
                    R.navigation.drop_pin_navigation ->
                        ActionOnlyNavDirections(R.id.action_droppedPinFragment_to_favoritesDetailsFragment)
                    else ->
                        ActionOnlyNavDirections(R.id.action_identifyResultListFragment_to_favoritesDetailsFragment)
                }
                navController.navigateTo(action, false)
            }
        }

        viewModel.popupClicks.observeEvent(viewLifecycleOwner) { popupResult: PopupResultViewModel ->
            val popup = popupResult.popup
            val location = popupResult.location
            showPopup(popup, location)
        }

        viewModel.locationSelections.observeEvent(viewLifecycleOwner) { searchItem ->
            (searchItem as? PlaceSearchItem)?.let { placeSearchItem ->
                val graphic = placeSearchItem.placeSearchResult.graphic
                // A place result has no popup of its own, so one is built from its graphic with a
                // fixed definition and is passed with no location.
                showPopup(Popup(graphic, PlaceSearchResult.definition(requireContext())), null)
            }
        }

        binding.navigationButton.setOnClickListener(NavigationClickListener(13, this))

        binding.actionButton.setOnClickListener(ActionClickListener(this, 7))

        // Reuses the first-index observer type on the shared popup state store, so the list also
        // reacts to popup state changes.
        PopupStateStore.state.observe(viewLifecycleOwner, ResultListObserver(this, 1))

        val featureSearchViewModel: FeatureSearchViewModel by activityViewModels()

        // Launched once on the fragment's scope: features are deleted on screens opened from this
        // list, while its view is destroyed, and the flow does not replay them.
        if (featureJob == null) featureJob = lifecycleScope.launch {
            // collect the feature flow
            featureSearchViewModel.featureFlow.collect { arcGISFeature ->
                arcGISFeature?.let { feature ->
                    // get feature layer result
                    viewModel.mutableSelectedResult.value?.apply {
                        // For each IdentifiableLayerResult, only popups whose ArcGISFeature
                        // matches the deleted feature are dropped. A popup without an
                        // ArcGISFeature makes let yield null, and null != true keeps it. Example:
                        // popups [A on feature 5, B on a graphic] with feature 5 deleted leaves
                        // [B].
                        results.value?.mapNotNull { it.result }
                            ?.filterIsInstance<IdentifiableLayerResult>()?.forEach { layerResult ->
                                // remove any popups in that result with the same feature
                                layerResult.popups = layerResult.popups.filter {
                                    (it.geoElement as? ArcGISFeature)?.let { popupFeature ->
                                        FeatureUtils.isSameFeature(popupFeature, feature)
                                    } != true
                                }
                            }
                        // The popup lists were replaced inside the existing results, so the same
                        // value is set again to make observers redraw.
                        mutableResults.value = mutableResults.value
                    }
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Clears the listener on every favorite item so none of them keeps calling into a view
        // that is being destroyed.
        favorites.getFavoriteItems().forEach { it.listener = null }
        super.onDestroyView()
    }

    override fun onPause() {
        // The map host is paused before super.onPause, while the fragment is still in its resumed
        // state.
        viewModel.mapHost.pause()
        super.onPause()
    }

    /**
     * Does nothing if the helper or its nav controller is null. Otherwise it fills PopupViewModel,
     * starting the history at this popup and taking settings and the popup provider from the map
     * host, then navigates.
     */
    fun showPopup(popup: Popup?, location: Point?) {
        bottomSheetHelper?.controller?.let { navController ->
            val popupViewModel: PopupViewModel by activityViewModels()
            popupViewModel.apply {
                this.location = location
                settings = viewModel.mapHost
                history = PopupHistory(popup, null)
                sourceModel = NavigationMode.SmartZoom
                popupStateLiveData = PopupStateStore.state
                // asLiveData wraps the unit-system flow in a new LiveData on every call, replacing
                // the one set on any earlier popup.
                unitSystemLiveData = userSettings.unitSystemValueFlow.asLiveData()
                popupProvider = viewModel.mapHost.popupProvider
            }
            // Chooses the action by the current graph in the same way as favorite clicks, but both
            // branches lead to the popup container.
            val action = when (navController.getCurrentDestinationId()) {
                R.navigation.drop_pin_navigation ->
                    ActionOnlyNavDirections(R.id.action_droppedPinFragment_to_popupContainerFragment)
                else ->
                    ActionOnlyNavDirections(R.id.action_identifyResultListFragment_to_popupContainerFragment)
            }
            navController.navigateTo(action, false)
        }
    }

    /**
     * A single list mixes headers, favorites, place results and identify results, so items are
     * typed as Any and told apart by view type.
     */
    inner class ResultsAdapter(private val recyclerView: RecyclerView) : BaseListAdapter<Any>(viewLifecycleOwner, 2) {

        @JvmField var sections: List<Section>? = null

        /**
         * The view type is the item's layout id. For example, a TitledItem gives the header
         * layout, and any item not matched here gives the plain result layout.
         */
        override fun getItemViewType(position: Int) = getItem(position).let { item ->
            when (item) {
                is TitledItem -> R.layout.identify_result_list_header
                is FavoriteItem -> R.layout.favorites_list_item
                is PlaceSearchItem -> R.layout.place_search_list_item
                else -> R.layout.identify_result_list_item
            }
        }
    }

    /**
     * Groups the rows under one header. resultListItems can hold any of the item kinds the adapter
     * distinguishes.
     */
    data class Section(@JvmField val header: TitledItem, @JvmField val resultListItems: List<Any>)
}
