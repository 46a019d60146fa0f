/*
 * Runs the place search panel. Text set on searchText goes to a SearchState service as a
 * cancel-and-reset followed by a suggestion fetch. The service's locations and events are turned
 * into separate LiveData sections (coordinates, places, recent, suggestions, feature tables,
 * favorites), which the sections mediator merges in a fixed order. The service is built when map
 * gets a new non-null value, and assigning searchService wires its streams into the mediators.
 * Taps from list items come back through the listener interfaces and either start a new search or
 * post one-shot events (popups, favorites, search text) for the panel. Recent searches are loaded
 * from and written back to the current user's settings.
 */
package app.placesearch

import com.esri.search.searchConfiguration
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.dialog.host.Event
import app.dialog.host.TitledItem
import app.dialog.host.observeEvent
import app.dialog.host.observeEventIn
import app.dialog.host.postEvent
import app.dialog.host.trigger
import app.location.AppGlobals
import app.map.MapViewModel
import app.map.collectIn
import app.map.formatCoordinate
import app.map.formatDistance
import app.map.getStringAttribute
import com.esri.arcgisruntime.mapping.Viewpoint
import solvadex.RendererFactory.showSelectionPin
import app.model.FavoriteItem
import app.search.CoordinateSearchResult
import app.search.PlaceSearchResult
import app.search.SearchResultListener
import app.search.SearchState
import app.session2.SessionManager
import app.settings2.AppSettings2
import com.esri.agsutilities.GeocodeResultHelper
import com.esri.agsutilities.RecentSearch
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.popup.PopupDefinition
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.arcgisruntime.tasks.geocode.SuggestResult
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.properties.Delegates

class PlaceSearchViewModel(
    application: Application,
    val mapViewModel: MapViewModel
) : AndroidViewModel(application),
    SearchListItem.SearchListItemListener,
    SuggestItem.SuggestCallbacks,
    RecentSearchItem.RecentSearchCallbacks,
    CoordinateSearchItem.CoordinateSearchCallbacks,
    FavoriteItem.Listener,
    SearchResultListener {

    // Set while the search text is changed programmatically so the next text change does not start a search
    var suggestionsSelected = false
    /**
     * Set by onSuggestSelected when the chosen suggestion is a collection with a non-empty label.
     * While true, a finished search records only the typed text as its recent entry, not the first
     * geocode result.
     */
    var suggestionsLoading = false

    private val resultsMediator by lazy { MediatorLiveData<Any>() }

    /**
     * Reacts only to a different value. A non-null map builds a new SearchState from the map, its
     * search configuration and the locator task. Any change also resets the hint, falling back to
     * the string resource when the configuration has no hint.
     */
    var map: ArcGISMap? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            if (newValue != null) {
                // The map's own search settings: the layers and fields feature search looks in.
                mapViewModel.searchConfiguration = newValue.searchConfiguration()
                val configuration = mapViewModel.searchConfiguration
                val locatorTask = mapViewModel.locatorTask
                // Throws if no user is signed in; the user's sublayer cache is handed to the
                // service.
                val user = requireNotNull(SessionManager.currentUser())
                val service = SearchState(newValue, configuration, locatorTask, user.sublayerCache)
                // Each suggestions event from the service rebuilds the whole merged section list.
                service.suggestionsEvent.observeEventIn(viewModelScope) {
                    sections.value = assembleSections()
                }
                // This assignment runs the searchService observer, which connects the new service
                // to the section mediators.
                searchService = service
            }
            searchHint.value = mapViewModel.searchConfiguration?.hint
                ?: getApplication<Application>().resources.getString(R.string.search_places_hint_text)
        }
    }

    /**
     * Filled by assemblePlacesSection with the current place items; init forwards each value to
     * the MainViewModel, when mapViewModel is one.
     */
    private val suggestionsLiveData: MutableLiveData<List<PlaceSearchItem>> = MutableLiveData(emptyList())

    @JvmField
    val suggestions = suggestionsLiveData

    /**
     * Runs on every assignment. It makes this model the service's owner and attaches the service's
     * locations to the favorites, places and coordinates mediators, so each new locations value
     * recomputes those three sections.
     */
    var searchService: SearchState? by Delegates.observable(null) { _, _, service ->
        if (service != null) {
            service.owner = this@PlaceSearchViewModel
            val locations = service.locations
            favoritesSection.addSource(locations) {
                favoritesSection.value = assembleFavoritesSection()
            }
            placesSection.addSource(locations) {
                placesSection.value = assemblePlacesSection()
            }
            coordinatesSection.addSource(locations) {
                coordinatesSection.value = assembleCoordinatesSection()
            }
            // The service is back to showing suggestions: stop the spinner, mark the search
            // unfinished, and remove result graphics from the map.
            service.showSuggestions.collectIn(viewModelScope) {
                isLoadingState.value = false
                searchFinished.value = false
                mapViewModel.clearSearchGraphics()
            }
            // A coordinate search is starting: show loading, mark unfinished, and reset the list.
            service.clearCoordinates.collectIn(viewModelScope) {
                isLoadingState.value = true
                searchFinished.value = false
                listResetEvent.trigger()
            }
            service.clearResults.observeEventIn(viewModelScope) {
                suggestionsSection.value = null
                filteredRecentSearches.value = null
                updateResultSections()
            }
            // Each locations event is consumed once through its handled flag. A value that was
            // already handled skips the recent-search bookkeeping, but the list refresh at the end
            // still runs.
            locations.collectIn(viewModelScope) { event ->
                val result = if (event.handled) {
                    null
                } else {
                    event.handled = true
                    event.content
                }
                if (result != null) {
                    val searchedText = result.query
                    // A recent search is recorded only for a non-empty query that produced at
                    // least one place, coordinate or feature result.
                    if (!searchedText.isNullOrEmpty()) {
                        if (service.placeResults.isNotEmpty() || service.coordinateResults.isNotEmpty() ||
                            service.featureResults.isNotEmpty()
                        ) {
                            // The recent entry is labelled with the first geocode result's label
                            // when there is one; otherwise it uses the typed text.
                            val geocodeResult = if (!suggestionsLoading) result.results?.firstOrNull() else null
                            val label = geocodeResult?.label
                            val query = label ?: searchedText
                            val recents = (recentSearches.value ?: emptyList()).toMutableList()
                            val address = if (geocodeResult != null) {
                                getStringAttribute(geocodeResult, "Place_addr")
                                    ?: getStringAttribute(geocodeResult, "Match_addr")
                            } else {
                                null
                            }
                            // An existing entry matches when its query is equal and it either has
                            // no stored result or its stored address equals the new one. The
                            // stored address is read from Address, then Place_addr, then
                            // Match_addr, with empty values treated as null.
                            val index = recents.indexOfFirst { recent ->
                                if (recent.query == query) {
                                    val helper = recent.helper
                                    if (helper != null) {
                                        val attributes = helper.attributes
                                        var recentAddress = attributes["Address"] as? String
                                        if (recentAddress.isNullOrEmpty()) {
                                            recentAddress = attributes["Place_addr"] as? String
                                            if (recentAddress.isNullOrEmpty()) {
                                                recentAddress = attributes["Match_addr"] as? String
                                                if (recentAddress.isNullOrEmpty()) {
                                                    recentAddress = null
                                                }
                                            }
                                        }
                                        address == recentAddress
                                    } else {
                                        true
                                    }
                                } else {
                                    false
                                }
                            }
                            // A match is moved to the end instead of duplicated. For example,
                            // [a,b,c] searching b again gives [a,c,b].
                            val recent = if (index >= 0) {
                                recents.removeAt(index)
                            } else {
                                RecentSearch(query, geocodeResult?.let { GeocodeResultHelper(it) })
                            }
                            recents.add(recent)
                            // Keep only the five most recent searches
                            recentSearches.value = recents.takeLast(5)
                        }
                    }
                }
                // Every locations value ends the search the same way: suggestions and filtered
                // recents are dropped, result sections are rebuilt, the list resets, loading stops
                // and searchFinished turns true.
                suggestionsSection.value = null
                filteredRecentSearches.value = null
                updateResultSections()
                listResetEvent.trigger()
                isLoadingState.value = false
                searchFinished.value = true
            }
        }
    }
        private set

    /**
     * Receives popups from coordinate, place and feature selections.
     */
    val popupResult = MutableLiveData<Event<Popup>>()

    @JvmField
    val popup = popupResult

    /**
     * Carries text for the panel's search box; posted by onSuggestSelected and onRecentSelected.
     */
    val searchStringLiveData = MutableLiveData<Event<String>>()
    val searchStringEvent = searchStringLiveData

    val favoriteClickedEvent = MutableLiveData<Event<FavoriteItem?>>()
    val favoriteClicked = favoriteClickedEvent

    val favoriteRemovedEvent = MutableLiveData<Event<FavoriteItem>>()
    val favoriteRemoved = favoriteRemovedEvent

    val showAllFavoritesEvent = MutableLiveData<Event<Unit>>()
    val showAllFavorites = showAllFavoritesEvent

    val listResetEvent = MutableLiveData<Event<Unit>>()
    val listReset = listResetEvent

    val isLoadingState = MutableLiveData(false)
    val isLoading = isLoadingState

    var isFirstShow = true

    /** Asks the panel to open the barcode scanner (the scan button, or a granted camera permission). */
    @JvmField
    val scanBarcodeEvent = MutableLiveData<Event<Unit>>()

    /** Tells the panel the camera permission was denied for good, so the scanner cannot open. */
    @JvmField
    val cameraDeniedEvent = MutableLiveData<Event<Unit>>()

    /** The map this panel searches, and the map's side of the panel showing and hiding. */
    val mapViewWrapper = SearchMapViewWrapper(mapViewModel)

    /** What the panel shows; set from [computeViewState]. */
    val viewState = MutableLiveData<SearchViewState>()

    /** Nothing found shows the empty state, a finished search its results, otherwise suggestions. */
    fun computeViewState(): SearchViewState = when {
        // The empty state takes precedence over a finished search, so a search with no results
        // shows Empty, not Results.
        showEmptyState.value == true -> SearchViewState.Empty
        searchFinished.value == true -> SearchViewState.Results
        else -> SearchViewState.Suggestions
    }

    val searchHint = MutableLiveData<String>()
    val searchHintText = searchHint

    /**
     * Reacts to each text change. A change made while suggestionsSelected is up only lowers the
     * flag. Feature sections are nulled and searchFinished is reset before anything else.
     */
    val searchText: MutableLiveData<String?> = MutableLiveData<String?>("").also { liveData ->
        liveData.collectIn(viewModelScope) { query ->
            if (suggestionsSelected) {
                suggestionsSelected = false
                return@collectIn
            }
            val service = searchService ?: return@collectIn
            featureSections.value = null
            searchFinished.value = false
            // Blank text cancels the service's search and clears its results and the suggestion
            // section, without fetching.
            if (query.isNullOrBlank()) {
                service.cancelSearch()
                service.resetResults()
                suggestionsSection.value = null
                return@collectIn
            }
            // Existing results are dropped right away, before the launched coroutine below runs.
            if (service.placeResults.isNotEmpty() || service.coordinateResults.isNotEmpty() ||
                service.featureResults.isNotEmpty() || service.suggestResults.isNotEmpty()
            ) {
                service.resetResults()
            }
            viewModelScope.launch {
                service.cancelSearch()
                service.resetResults()
                // Suggestions are skipped entirely when the map's search configuration disables
                // them; a missing configuration counts as enabled.
                if (!(service.configuration?.disableSuggestions ?: false)) {
                    launch {
                        withContext(Dispatchers.Default) {
                            // Fetches off the main thread. It reads the LiveData's value at fetch
                            // time, so it uses the latest text rather than the query that started
                            // this run.
                            searchService?.fetchSuggestions(liveData.value.orEmpty())
                        }
                        val sectionLiveData = suggestionsSection
                        val currentService = requireNotNull(searchService)
                        var section: SearchSection? = null
                        // With no suggestions the section is set to null, which replaces any
                        // section from an earlier query.
                        if (currentService.suggestResults.isNotEmpty()) {
                            val applicationContext = getApplication<Application>().applicationContext
                            val header = TitledItem(
                                applicationContext.getString(R.string.search_suggestions_header),
                                true
                            )
                            section = SearchSection(
                                header,
                                currentService.suggestResults.map {
                                    SuggestItem(applicationContext, it, this@PlaceSearchViewModel)
                                }
                            )
                        }
                        sectionLiveData.value = section
                    }
                }
            }
        }
    }

    /**
     * Cleared on each text change; refilled by the locations source and by updateResultSections.
     */
    val placesSection = MediatorLiveData<SearchSection?>().apply {
        addSource(searchText) { value = null }
    }

    /**
     * Recomputed on each text change, because assembleFavoritesSection filters by the current
     * text.
     */
    val favoritesSection = MediatorLiveData<SearchSection?>().apply {
        addSource(searchText) { value = assembleFavoritesSection() }
    }

    /**
     * Null while a new search or suggestion is pending, and an empty list once a search has no
     * feature results.
     */
    val featureSections = MutableLiveData<List<SearchSection>?>(emptyList())

    /** The sections of the search's results: one per feature table. */
    @JvmField
    val resultSections: MutableLiveData<List<SearchSection>?> = featureSections

    @JvmField
    val suggestionsSection = MutableLiveData<SearchSection?>(null)

    // Runs the settings writes one at a time, in the order they were started.
    @OptIn(ExperimentalCoroutinesApi::class)
    private val recentSearchesWriter = Dispatchers.Default.limitedParallelism(1)

    /**
     * Starts from the list stored in the current user's settings. Each new value is written back
     * in a coroutine on recentSearchesWriter.
     */
    @JvmField
    val recentSearches: MutableLiveData<List<RecentSearch>> =
        MutableLiveData(settings.getRecentSearches()).also { liveData ->
            liveData.collectIn(viewModelScope) { recentSearches ->
                viewModelScope.launch(recentSearchesWriter) {
                    settings.setRecentSearches(recentSearches)
                }
            }
        }

    /**
     * Recomputed when either the recent list or the text changes. Empty text keeps every entry;
     * otherwise it keeps queries containing the text, ignoring case, so "main" keeps "Main
     * Street".
     */
    val filteredRecentSearches = MediatorLiveData<List<RecentSearch>?>().apply {
        addSource(recentSearches) { value = filterRecentSearches(searchText.value) }
        addSource(searchText) { query -> value = filterRecentSearches(query) }
    }

    /**
     * Shows the newest recent search first by reversing the oldest-first list; null when nothing
     * passes the filter.
     */
    val recentSection = MediatorLiveData<SearchSection?>().apply {
        addSource(filteredRecentSearches) { recents ->
            value = if (recents.isNullOrEmpty()) {
                null
            } else {
                SearchSection(
                    TitledItem(context.getString(R.string.search_recent_header), true),
                    recents.asReversed().map { RecentSearchItem(context, it, this@PlaceSearchViewModel) }
                )
            }
        }
    }

    val coordinatesSection = MediatorLiveData<SearchSection?>().apply {
        addSource(searchText) { value = assembleCoordinatesSection() }
    }

    /**
     * Any one of the six section sources changing rebuilds the full ordered list.
     */
    val sections = MediatorLiveData<List<SearchSection>>().apply {
        addSource(favoritesSection) { value = assembleSections() }
        addSource(coordinatesSection) { value = assembleSections() }
        addSource(placesSection) { value = assembleSections() }
        addSource(featureSections) { value = assembleSections() }
        addSource(suggestionsSection) { value = assembleSections() }
        addSource(recentSection) { value = assembleSections() }
    }

    val searchFinished = MutableLiveData(false)

    /**
     * Recomputed whenever the sections, the loading flag or the finished flag changes.
     */
    val showEmptyState = MediatorLiveData<Boolean>().apply {
        addSource(sections) { value = isSearchEmpty() }
        addSource(isLoading) { value = isSearchEmpty() }
        addSource(searchFinished) { value = isSearchEmpty() }
    }

    val emptyTitle: LiveData<String?> = showEmptyState.map { show ->
        if (show) {
            val applicationContext = getApplication<Application>().applicationContext
            // With no text the empty state means there are no recent searches; with text it means
            // the search found nothing.
            if (searchText.value.isNullOrEmpty()) {
                applicationContext.getString(R.string.no_recent_searches)
            } else {
                applicationContext.getString(R.string.no_results_title)
            }
        } else {
            null
        }
    }

    val emptySubtitle: LiveData<String?> = showEmptyState.map { show ->
        if (show) {
            val applicationContext = getApplication<Application>().applicationContext
            val data = searchText
            if (data.value.isNullOrEmpty()) {
                applicationContext.getString(R.string.no_recent_searches_subtitle)
            } else {
                val format = applicationContext.getString(R.string.no_results_subtitle)
                // The no-results subtitle format receives the current text as its argument.
                String.format(format, data.value)
            }
        } else {
            null
        }
    }

    /** The names the place search layout's binding reads these by (as fields). */
    @JvmField
    val title: LiveData<String?> = emptyTitle
    @JvmField
    val subtitle: LiveData<String?> = emptySubtitle
    @JvmField
    val query: MutableLiveData<String?> = searchText
    @JvmField
    val queryHint: MutableLiveData<String> = searchHint
    @JvmField
    val loading: MutableLiveData<Boolean> = isLoadingState
    @JvmField
    val messageVisible: LiveData<Boolean> = showEmptyState

    val closeSearchEvent = MutableLiveData<Event<Unit>>()
    val closeSearch = closeSearchEvent

    val clearSearchEvent = MutableLiveData<Event<Unit>>()
    val clearSearch = clearSearchEvent

    /**
     * Created on first use and shared by every FeatureSearchItem built in updateResultSections.
     */
    private val symbolCache by lazy { GeometryTextCache() }

    val context: Context
        get() = getApplication<Application>().applicationContext

    /**
     * Throws when no user is signed in; it is read while recentSearches is being initialized, and
     * again in the favorites and coordinate formatting.
     */
    val settings: AppSettings2
        get() = requireNotNull(SessionManager.currentUser()).userSettings

    init {
        suggestions.collectIn(viewModelScope) { items ->
            (mapViewModel as? MainViewModel)?.listItems = items
        }
        // Assigned last, after every field above is initialized, because the map and searchService
        // observers reach sections, favoritesSection and the other mediators.
        map = mapViewModel.mapLiveData.value
    }

    /**
     * Rebuilds the place and coordinate sections and groups feature results by feature table, one
     * section per table with a LayerResultsHeader. It then redraws the map's search graphics from
     * the current place and coordinate results.
     */
    private fun updateResultSections() {
        placesSection.value = assemblePlacesSection()
        coordinatesSection.value = assembleCoordinatesSection()
        // Throws if no service has been created yet, i.e. no non-null map has been set.
        val service = requireNotNull(searchService)
        featureSections.value = if (service.featureResults.isEmpty()) {
            emptyList()
        } else {
            val application = getApplication<Application>()
            val applicationContext = application.applicationContext
            service.featureResults.groupBy { it.feature.featureTable }.map { (_, results) ->
                SearchSection(
                    LayerResultsHeader(applicationContext, results),
                    results.map { result ->
                        FeatureSearchItem(
                            application,
                            viewModelScope,
                            this,
                            result,
                            AppGlobals.mutableState,
                            symbolCache,
                            mapViewModel.getMapView()?.spatialReference
                        )
                    }
                )
            }
        }
        searchService?.let { current ->
            val placeResults = current.placeResults
            mapViewModel.clearSearchGraphics()
            mapViewModel.placeGraphicsOverlay.graphics.addAll(placeResults.map { it.graphic })
            mapViewModel.coordinateGraphicsOverlay.graphics.addAll(current.coordinateResults.map { it.graphic })
        }
    }

    /**
     * Reads the stored list directly, so the result follows the latest recentSearches value rather
     * than the previous filter.
     */
    private fun filterRecentSearches(query: String?): List<RecentSearch> {
        if (query.isNullOrEmpty()) {
            return recentSearches.value ?: emptyList()
        }
        return recentSearches.value?.filter { it.query.contains(query, ignoreCase = true) } ?: emptyList()
    }

    /**
     * Drops the listener and locator references that list items and favorites hold to this model,
     * and clears the user's sublayer cache. It throws if the user is already signed out.
     */
    override fun onCleared() {
        suggestions.value?.forEach { it.listener = null }
        featureSections.value?.forEach { section ->
            section.items.filterIsInstance<FeatureSearchItem>().forEach { it.listener = null }
        }
        requireNotNull(SessionManager.currentUser()).favoritesManager.getFavoriteItems().forEach { it.favoriteLocator = null }
        requireNotNull(SessionManager.currentUser()).sublayerCache.clear()
    }

    /**
     * Null when there is no service yet or no coordinate results, so the section is left out of
     * the list.
     */
    fun assembleCoordinatesSection(): SearchSection? {
        val results = searchService?.coordinateResults ?: return null
        if (results.isEmpty()) {
            return null
        }
        val applicationContext = getApplication<Application>().applicationContext
        val header = TitledItem(applicationContext.getString(R.string.search_coordinates_header), true)
        return SearchSection(
            header,
            results.map { CoordinateSearchItem(applicationContext, it, AppGlobals.mutableState, this) }
        )
    }

    /**
     * Favorites are read newest first. Each one is pointed at this model, given its distance from
     * the current location, and given a coordinate formatter, and a reverse geocode is launched
     * for it every time the section is assembled.
     */
    fun assembleFavoritesSection(): SearchSection? {
        val query = searchText.value ?: ""
        val favorites = requireNotNull(SessionManager.currentUser()).favoritesManager.getFavoriteItems().asReversed()
        if (favorites.isEmpty()) {
            return null
        }
        val isFiltered = query.isNotBlank()
        for (favorite in favorites) {
            favorite.favoriteLocator = this
            val location = favorite.location.value
            val resources = context.resources
            favorite.distance.value = formatDistance(
                resources,
                AppGlobals.mutableState.value,
                location,
                settings.unitSystem
            )
            favorite.setPointFormatter { point: Point ->
                val mapView = mapViewModel.getMapView()
                formatCoordinate(point, mapView?.spatialReference, settings, context).orEmpty()
            }
            viewModelScope.launch {
                favorite.reverseGeocode(mapViewModel.locatorTask)
            }
        }
        // Typed text filters favorites by name, address or notes, ignoring case. Blank text shows
        // only the two newest favorites.
        val shown = if (isFiltered) {
            favorites.filter { favorite ->
                favorite.name.value?.contains(query, ignoreCase = true) == true ||
                    favorite.address.value?.contains(query, ignoreCase = true) == true ||
                    favorite.notes.value?.contains(query, ignoreCase = true) == true
            }
        } else {
            favorites.take(2)
        }
        if (shown.isEmpty()) {
            return null
        }
        // The show-all link appears only when unfiltered and more than two favorites exist. For
        // example, 5 favorites with blank text show 2 with the link; the text "park" matching 1
        // shows 1 without it.
        val header = FavoritesHeader(
            context,
            shown.size,
            isFiltered,
            !isFiltered && favorites.size > 2
        ) {
            showAllFavoritesEvent.trigger()
        }
        return SearchSection(header, shown)
    }

    /**
     * Also publishes its items to suggestionsLiveData as a side effect. It throws without a
     * service.
     */
    fun assemblePlacesSection(): SearchSection? {
        val service = requireNotNull(searchService)
        if (service.placeResults.isEmpty()) {
            return null
        }
        val applicationContext = getApplication<Application>().applicationContext
        val header = PlaceSearchHeader(applicationContext, service.placeResults.size)
        val items = service.placeResults.map { placeResult ->
            val item = PlaceSearchItem(applicationContext, placeResult, AppGlobals.mutableState)
            item.listener = this
            item
        }
        suggestionsLiveData.value = items
        return SearchSection(header, items)
    }

    /**
     * The order is fixed: coordinates, places, recent and suggestions, then one section per
     * feature table, then favorites last. For three sections the headers' checked values become
     * false, true, true.
     */
    fun assembleSections(): List<SearchSection> {
        val featureSectionList = featureSections.value ?: emptyList()
        val results = featureSectionList + listOfNotNull(favoritesSection.value)
        val allSections = listOfNotNull(
            coordinatesSection.value,
            placesSection.value,
            recentSection.value,
            suggestionsSection.value
        ) + results
        // Every section but the first shows a divider above its header
        var showDivider = false
        for (section in allSections) {
            section.header.checked.value = showDivider
            showDivider = true
        }
        return allSections
    }

    fun shouldShowNoResults(): Boolean = isSearchEmpty()

    /** What the panel shows for the text typed now. */
    fun computeQueryState(): SearchViewState = computeViewState()

    /** The sections shown now, put together again. */
    fun currentSections(): List<SearchSection> = assembleSections()

    fun buildCoordinatesSection(): SearchSection? = assembleCoordinatesSection()

    companion object {
        /** The empty state's title for [text]: no recent searches, no results, or none while results show. */
        @JvmStatic
        fun buildSearchTitle(viewModel: PlaceSearchViewModel, text: String?): String? {
            if (!viewModel.isSearchEmpty()) return null
            val context = viewModel.getApplication<Application>().applicationContext
            return context.getString(if (text.isNullOrEmpty()) R.string.no_recent_searches else R.string.no_results_title)
        }
    }

    /**
     * True only when nothing is loading, no section exists, and either the text is empty or a
     * search has finished. Typed text with no sections and no finished search is still waiting, so
     * it returns false.
     */
    fun isSearchEmpty(): Boolean {
        return isLoading.value != true &&
            sections.value.isNullOrEmpty() &&
            (searchText.value.isNullOrEmpty() || searchFinished.value == true)
    }

    /**
     * Does nothing until a service exists. The flag is raised before the label is posted so that
     * the searchText observer skips the next text change instead of fetching suggestions for the
     * label.
     */
    override fun onSuggestSelected(suggestResult: SuggestResult) {
        val service = searchService ?: return
        val label = suggestResult.label
        suggestionsSelected = true
        searchStringLiveData.postEvent(label)
        suggestionsLoading = suggestResult.isCollection && suggestResult.label.isNotEmpty()
        // clear UI of content immediately
        featureSections.value = null
        viewModelScope.launch {
            val applicationContext = getApplication<Application>().applicationContext
            // Resolves the suggestion near the centre of the visible extent; the centre is null
            // when there is no visible extent.
            val center = mapViewModel.visibleExtent?.center
            service.resolveSuggestion(applicationContext, suggestResult, center)
        }
    }

    /**
     * Null when the map view is not available.
     */
    override fun getCurrentViewpoint(): Viewpoint? {
        return mapViewModel.getMapView()?.let {
            it.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE)
        }
    }

    override fun onItemClicked(favoriteItem: FavoriteItem?) {
        favoriteClickedEvent.postEvent(favoriteItem)
    }

    /**
     * Pins the coordinate on the map and posts a popup for it. The popup has coordinate and
     * subtitle fields, plus an address field only when the result has an address.
     */
    override fun onCoordinateSelected(coordinateSearchResult: CoordinateSearchResult) {
        viewModelScope.launch {
            with(coordinateSearchResult) {
                graphic.showSelectionPin(
                    context,
                    viewModelScope,
                    requireNotNull(mapViewModel.getMapView())
                )
                val popupContext = context
                val popup = Popup(
                    graphic,
                    PopupDefinition().apply {
                        title = "{title}"
                        fields.add(
                            PopupField().apply {
                                fieldName = "coordinate"
                                label = popupContext.getString(R.string.place_search_result_coordinate_label)
                            }
                        )
                        if (address != null) fields.add(
                            PopupField().apply {
                                fieldName = "address"
                                label = popupContext.getString(R.string.place_search_result_address_label)
                            }
                        )
                        fields.add(
                            PopupField().apply {
                                fieldName = "subtitle"
                                label = popupContext.getString(R.string.coordinate_search_result_type_label)
                            }
                        )
                    }
                )
                popupResult.postEvent(popup)
            }
        }
    }

    /** A tap on a favorite's row (the favorite rows call their listener's onAddressChanged): opens it as [onItemClicked]. */
    override fun onAddressChanged(item: FavoriteItem) {
        onItemClicked(item)
    }

    override fun onItemRemoved(favoriteItem: FavoriteItem) {
        favoriteRemovedEvent.postEvent(favoriteItem)
    }

    /**
     * The flag is raised only while the text is set, so the searchText observer can skip this
     * change. The search then runs on the stored result when there is one, or with null results
     * otherwise.
     */
    override fun onRecentSelected(recentSearch: RecentSearch) {
        suggestionsSelected = true
        val query = recentSearch.query
        searchText.value = query
        suggestionsSelected = false
        searchStringLiveData.postEvent(query)
        val helper = recentSearch.helper
        val results = if (helper != null) listOf(helper) else null
        val applicationContext = getApplication<Application>().applicationContext
        viewModelScope.launch {
            val service = searchService ?: return@launch
            service.search(applicationContext, results, query)
        }
    }

    /**
     * minus removes the first equal entry, and the new list value is also persisted by the
     * recentSearches observer.
     */
    override fun onRecentRemoved(recentSearch: RecentSearch) {
        recentSearches.value = (recentSearches.value ?: emptyList()).minus(recentSearch)
    }

    /**
     * Feature items post their own popup, if they have one; place items get a popup built from
     * PlaceSearchResult's definition. Any other item does nothing.
     */
    override fun onItemSelected(locationSearchListItem: SearchListItem) {
        if (locationSearchListItem is FeatureSearchItem) {
            locationSearchListItem.popup?.let {
                popupResult.postEvent(it)
            }
        }
        if (locationSearchListItem is PlaceSearchItem) {
            val applicationContext = getApplication<Application>().applicationContext
            popupResult.postEvent(
                Popup(
                    locationSearchListItem.placeSearchResult.graphic,
                    PlaceSearchResult.definition(applicationContext)
                )
            )
        }
    }
}
