/*
 * Hosts the place-search list shown in a bottom sheet. It binds the view model's sections and
 * suggestions to a RecyclerView, wires up the search box, and passes view-model events to handler
 * objects that receive this fragment. Queries pushed through the activity-scoped search state are
 * copied into the search box and submitted. Features removed elsewhere are pruned from the shown
 * sections. Bottom-sheet state changes drive search-box focus, with restoreFocus recording when
 * focus was taken away; searchView is set in onCreateView, so the focus helpers and sheet
 * callbacks assume the view exists.
 */
package com.esri.fieldmaps.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.maptools.MapTool
import barcode.BarcodeScanResultViewModel
import com.esri.arcgisruntime.internal.security.ViewClickListener
import com.esri.fieldmaps.beta.R
import com.esri.fieldmaps.FeatureViewModel
import com.esri.fieldmaps.SwitchObserver
import com.esri.utilities.bottomsheet.BottomSheetHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.browse.MenuItemClickListener
import app.browse.ViewModelFactory
import app.databinding4.PlaceSearchBinding
import app.challenge.FieldMapsUtils.getContentView
import app.model.FavoriteItem
import solvadex.FeatureUtils
import app.profile.FocusChangeHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.browse2.KindDispatchObserver
import app.mapdownload.LiveDataDispatcher
import app.placesearch.BottomSheetExpandHandler
import app.placesearch.FavoriteItemClickHandler
import app.placesearch.FavoriteItemSelectedHandler
import app.placesearch.FavoritesHeader
import app.placesearch.FeatureSearchItem
import placesearch.PlaceSearchFragmentDirections
import app.placesearch.PlaceSearchViewModel
import app.placesearch.PopupSelectionHandler
import app.placesearch.RecentSearchItem
import app.placesearch.SearchItem
import app.placesearch.SearchLaunchHandler
import app.placesearch.SearchQueryListener
import app.placesearch.LayerResultsHeader
import app.placesearch.SearchResultHandler
import app.placesearch.SearchSection
import app.placesearch.SearchStateViewModel
import app.placesearch.SearchTitleHandler
import app.placesearch.TouchRouter
import app.session2.SessionManager
import shared.SharedViewModel
import app.ui.util.FragmentExtensions
import app.dialog.host.BaseListAdapter
import app.dialog.host.TitledItem
import app.dialog.host.PermissionHelper
import app.dialog.host.observeEvent
import app.util.getInputMethodManager

class PlaceSearchFragment : Fragment() {

    /**
     * Built by a factory that also receives the activity-scoped SearchStateViewModel; checkNotNull
     * throws if the fragment has no activity when this is first read.
     */
    val searchViewModel: PlaceSearchViewModel by viewModels {
        val stateViewModel: SearchStateViewModel by activityViewModels()
        ViewModelFactory(checkNotNull(activity?.application), stateViewModel)
    }
    lateinit var searchView: SearchView
    @JvmField
    var restoreFocus = false
    @JvmField
    val lazyFeatureFlow = lazy {
        val stateViewModel: SearchStateViewModel by activityViewModels()
        stateViewModel.searchQuery
    }
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Only records that the user started a drag; the flag is reset when an external query is
     * applied in the collector below.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                isUserDragging = true
            }
        }
    }
    private var isUserDragging = false
    /** Cleared when a query is submitted (see SearchQueryListener). */
    @JvmField
    var navigationMode = false
    /** When false, new results scroll the list back to the top (read by DispatchTask). */
    @JvmField
    var keepScrollPosition = false
    private var searchJobHolder: Job? = null
    /** The run putting the latest sections list into the adapter (see SetSectionsUpdate). */
    @JvmField
    var sectionsJob: Job? = null
    @JvmField
    var pendingSearchFocus = false
    @JvmField
    var bottomSheetHelper: BottomSheetHelper? = null
    /**
     * True until the sheet first reaches the expanded state in onBottomSheetStateChanged, so the
     * automatic focus request happens once per fragment instance.
     */
    private var awaitingFirstExpand = true

    /**
     * Read when the fragment is constructed; requireNotNull throws if no user is signed in, so the
     * fragment cannot be created without one.
     */
    val userPreferences = requireNotNull(SessionManager.currentUser()).favoritesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The peek height dimension is truncated to whole pixels by toInt.
        bottomSheetHelper = BottomSheetHelper(lifecycle = lifecycle, controller = FragmentExtensions.findBottomSheetNavController(this), peekHeight = resources.getDimension(R.dimen.search_peek_height).toInt(), onStateChanged = ::onBottomSheetStateChanged)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = PlaceSearchBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel())
        searchView = binding.searchView
        // Passing false puts the stored text back without submitting it, so recreating the view
        // does not rerun the search.
        searchView.setQuery(viewModel().searchText.value, false)

        val recyclerView = binding.placeSearchRecyclerView
        bottomSheetHelper?.recyclerView = recyclerView
        SearchResultsAdapter().also { adapter ->
            recyclerView.adapter = adapter
            recyclerView.setOnTouchListener(TouchRouter(0, this))
            recyclerView.addOnScrollListener(scrollListener)

            viewModel().mapViewWrapper.status.observe(viewLifecycleOwner, LiveDataDispatcher(this, 11))
            binding.cancelSearchButton.setOnClickListener(MenuItemClickListener(17, this))
            binding.backButton.setOnClickListener(ViewClickListener(this, 16))
            viewModel().sections.observe(viewLifecycleOwner, KindDispatchObserver(8, adapter, recyclerView, this))
            viewModel().suggestions.observe(viewLifecycleOwner, SwitchObserver(this, 11))
            // Computed once here so the binding shows a state before any observer fires.
            viewModel().viewState.value = viewModel().computeViewState()

            // Suggestions outlive the view, so each one is pointed at the current view model
            // again.
            viewModel().suggestions.value?.forEach { it.listener = viewModel() }
            // The sheet expands only on the first show and only when no query is waiting in the
            // shared state; a waiting query is handled by the collector below instead.
            if (viewModel().isFirstShow && lazyFeatureFlow.value.value == null) bottomSheetHelper?.controller?.expandSheet()
            viewModel().isFirstShow = false

            searchView.setOnQueryTextListener(SearchQueryListener(this, recyclerView))
            searchView.setOnQueryTextFocusChangeListener(FocusChangeHandler(1, this))

            viewModel().popup.observeEvent(viewLifecycleOwner, PopupSelectionHandler(this))
            viewModel().searchStringEvent.observeEvent(viewLifecycleOwner, SearchTitleHandler(this))
            viewModel().favoriteClicked.observeEvent(viewLifecycleOwner, FavoriteItemSelectedHandler(this))
            viewModel().favoriteRemoved.observeEvent(viewLifecycleOwner, FavoriteItemClickHandler(this))
            viewModel().showAllFavorites.observeEvent(viewLifecycleOwner, SearchLaunchHandler(this))
            viewModel().listReset.observeEvent(viewLifecycleOwner, BottomSheetExpandHandler(this))
            // Hides the keyboard, then installs the result handler on the activity-scoped scanner
            // view model before navigating, so the scanned value comes back through this
            // fragment's search view.
            viewModel().scanBarcodeEvent.observeEvent(viewLifecycleOwner) {
                val barcodeSearchView = binding.searchView
                MapTool.BarcodeSearch.track()
                context?.let { it.getInputMethodManager().hideSoftInputFromWindow(barcodeSearchView.windowToken, 0) }
                val barcodeViewModel = activityViewModels<BarcodeScanResultViewModel>()
                barcodeViewModel.value.resultEvent = SearchResultHandler(this, barcodeViewModel, barcodeSearchView)
                bottomSheetHelper?.controller?.navigateTo(PlaceSearchFragmentDirections.actionPlaceSearchFragmentToBarcodeScanner(), false)
            }
            viewModel().cameraDeniedEvent.observeEvent(viewLifecycleOwner) {
                activity?.getContentView()?.let { PermissionHelper.showCameraDeniedSnackbar(it).show() }
            }

            // Runs on the fragment's scope, which outlives the view, so onDestroyView cancels it;
            // otherwise each recreated view would add another collector.
            searchJobHolder = lifecycleScope.launch {
                // Each non-null query is written to the view model, then set and submitted in the
                // search box (true submits), with focus cleared and the drag flag reset; null
                // values are ignored.
                lazyFeatureFlow.value.collect { query ->
                    if (query != null) {
                        viewModel().suggestionsSelected = true
                        viewModel().searchText.value = query
                        viewModel().suggestionsSelected = true
                        searchView.setQuery(query, true)
                        searchView.clearFocus()
                        isUserDragging = false
                    }
                }
            }
            val featureViewModel: FeatureViewModel by activityViewModels()
            // Tied to the view's lifecycle, so it stops with the view without explicit cancelling.
            viewLifecycleOwner.lifecycleScope.launch {
                featureViewModel.removedFeatures.collect { removedFeature ->
                    if (removedFeature == null) return@collect
                    // Null events and a missing section list are ignored, and only the first
                    // matching item in the first matching section is removed.
                    val sections = viewModel().sections
                    val oldSectionList = sections.value ?: return@collect

                    // Find the section containing the removed feature
                    val sectionIndex = oldSectionList.indexOfFirst { section ->
                        section.items.any { item ->
                            item is FeatureSearchItem &&
                                    FeatureUtils.isSameFeature(item.searchResult?.feature, removedFeature)
                        }
                    }
                    if (sectionIndex == -1) return@collect

                    val oldSection = oldSectionList[sectionIndex]
                    // Find the item index within that section
                    val itemIndex = oldSection.items.indexOfFirst { item ->
                        item is FeatureSearchItem &&
                                FeatureUtils.isSameFeature(item.searchResult?.feature, removedFeature)
                    }
                    if (itemIndex == -1) return@collect

                    // Build new items list without the removed feature
                    val newItems = oldSection.items.toMutableList().apply {
                        // The dropped item's popup is cleared so the list no longer holds a popup
                        // for the removed feature.
                        removeAt(itemIndex).run { (this as? FeatureSearchItem)?.popup = null }
                    }
                    // Build new results from items
                    val newResults = newItems.mapNotNull { (it as? FeatureSearchItem)?.searchResult }

                    // Rebuild the sections list
                    val newSectionList = oldSectionList.toMutableList().apply {
                        // The header is rebuilt from the remaining feature results only. For
                        // example, a section with three feature items that loses one gets a header
                        // built from two results, while losing its only feature result drops the
                        // section even if non-feature items remain. setValue is allowed below
                        // because lifecycleScope runs on the main thread.
                        if (newResults.isEmpty()) {
                            // If no results left in this section, remove it entirely
                            removeAt(sectionIndex)
                        } else {
                            // Replace the section with updated items/results
                            this[sectionIndex] = SearchSection(
                                LayerResultsHeader(requireContext(), newResults),
                                newItems
                            )
                        }
                    }
                    // Emit the new sections list
                    sections.setValue(newSectionList)
                }
            }
            // Called last, once every observer and listener is in place.
            viewModel().mapViewWrapper.onSearchShown()
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Needed because the query collector runs on the fragment scope rather than the view's.
        searchJobHolder?.cancel()
        // Runs before super, while searchView is still the live view whose focus is checked.
        clearSearchFocus()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        clearSearchFocus()
    }

    /**
     * Acts only when the box has focus, setting restoreFocus so a later step can give focus back;
     * it throws if called before onCreateView sets searchView.
     */
    fun clearSearchFocus() {
        if (searchView.hasFocus()) {
            restoreFocus = true
            searchView.clearFocus()
        }
    }

    /**
     * Works like clearSearchFocus but suspends the caller for 350 ms after clearing; it returns at
     * once when the box had no focus.
     */
    suspend fun clearSearchFocusDelayed() {
        if (searchView.hasFocus()) {
            restoreFocus = true
            searchView.clearFocus()
            delay(350)
        }
    }

    /** Returns the fragment's search view model */
    fun viewModel() = searchViewModel

    inner class SearchResultsAdapter : BaseListAdapter<Any>(viewLifecycleOwner, 2) {
        /**
         * Branches are tested in order and the first match wins. A RecentSearchItem uses the
         * simple item layout while search text is non-empty and the recent layout otherwise. A
         * FavoriteItem uses the plain favorites layout while searching and the swipe layout
         * otherwise. Any unmatched item uses the place item layout.
         */
        override fun getItemLayoutId(position: Int): Int {
            val item = getItem(position)
            val hasSearch = !viewModel().searchText.value.isNullOrEmpty()
            val isRecent = item is RecentSearchItem
            return when {
                isRecent && hasSearch -> R.layout.simple_search_list_item
                isRecent -> R.layout.recent_search_list_item
                item is FavoritesHeader -> R.layout.favorites_list_header
                item is TitledItem -> R.layout.place_search_list_header
                item is SearchItem -> R.layout.simple_search_list_item
                item is FavoriteItem && hasSearch -> R.layout.favorites_list_item
                item is FavoriteItem -> R.layout.favorites_swipe_list_item
                else -> R.layout.place_search_list_item
            }
        }
    }

    /**
     * The first expansion of this instance requests focus once and sets pendingSearchFocus. Hiding
     * tells the map wrapper that search is hidden and clears focus, half-expansion only clears
     * focus, and collapsed, dragging and settling states are ignored.
     */
    private fun onBottomSheetStateChanged(state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                if (awaitingFirstExpand) {
                    awaitingFirstExpand = false
                    pendingSearchFocus = true
                    searchView.requestFocus()
                }
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                viewModel().mapViewWrapper.onSearchHidden()
                clearSearchFocus()
            }
            BottomSheetBehavior.STATE_HALF_EXPANDED -> clearSearchFocus()
        }
    }

    companion object
}
