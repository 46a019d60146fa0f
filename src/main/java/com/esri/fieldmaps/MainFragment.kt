package com.esri.fieldmaps

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.lifecycleScope
import app.browse.PickerViewModel
import app.items.OfflineItem
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import app.dialog.host.observeEvent
import app.markup2.MarkupLayer
import app.gesture.IdentifyTouchListener
import app.identify.results.IdentifyTapState
import markup.MarkupEditSegue
import markup.MarkupViewModel
import markup.MarkupShareRequestViewModel
import markup.startMarkup
import app.dialog.AlertDialogData
import app.dialog.host.observeEvent
import app.favorites.FavoriteActionsViewModel
import app.favorites.FavoriteItemInfo
import app.model.FavoriteItem
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.location.AdapterStateHolder
import app.map.TrackingState2
import app.tracking2.DurationEvent
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.fieldmaps.beta.R
import com.esri.fieldmaps.markup.models.json.SharedMarkupLayerJson
import com.esri.mapping.MapFragment
import com.esri.utilities.bottomsheet.BottomSheetFragment
import androidx.lifecycle.asLiveData
import app.identify3.DroppedPinSegue
import app.location.AppGlobals
import app.map.NavigationMode
import app.session2.SessionManager
import app.ui.util.FragmentExtensions
import popupui.PopupHistory
import popupui.PopupViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import java.io.File

/**
 * The map screen: hosts the map view, its tool bar and the bottom bar of map actions, and routes
 * the main view model's events to dialogs and navigation. The decompiled tree lacks this class:
 * written from its callers, with the members they use.
 */
class MainFragment : MapFragment<MainViewModel>() {

    companion object {
        /** The state saved when the map screen is left for a screen of the activity graph. */
        @JvmField
        var pendingSavedState: Fragment.SavedState? = null

        private const val KEY_MAP_EXTENT = "key.savedinstancestate.main.mapExtent"

        /** Tells the user that tracking must run for the action, and offers to start it. */
        @JvmStatic
        fun showTrackingRequiredDialog(fragment: MainFragment, state: TrackingState2) {
            fragment.activeDialog?.dismiss()
            fragment.activeDialog = AlertDialog.Builder(fragment.requireContext())
                .setMessage(R.string.raldetor_start_tracking_message)
                .setPositiveButton(android.R.string.ok) { _, _ -> fragment.requestTrackingPermissions() }
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener { fragment.activeDialog = null }
                .show()
        }

        /** Puts the map back where the saved state left it, once the map is there. */
        @JvmStatic
        fun restoreMapViewpoint(bundle: Bundle?, fragment: MainFragment) {
            @Suppress("DEPRECATION")
            val extent = bundle?.getParcelable<MapExtent>(KEY_MAP_EXTENT) ?: return
            val center = Geometry.fromJson(extent.centerJson) as? com.esri.arcgisruntime.geometry.Point ?: return
            fragment.mapView.setViewpoint(Viewpoint(center, extent.scale, extent.rotation))
        }

        /** The map as a picture, for sharing the screen. */
        @JvmStatic
        suspend fun generateScreenshot(fragment: MainFragment): Bitmap? =
            suspendCancellableCoroutine { continuation ->
                val future = fragment.mapView.exportImageAsync()
                future.addDoneListener { continuation.resume(runCatching { future.get() }.getOrNull()) }
            }
    }

    /** The compass navigation of the map's pages (the dropped pin's page follows it): the map's view model is made with it. */
    private val compassNavigation: app.compass.CompassNavigationViewModel by activityViewModels()

    override val viewModel: MainViewModel by activityViewModels { ViewModelFactoryMultiplexer(requireActivity().application, compassNavigation) }

    /** The map view's location display, kept from when the view is made. */
    lateinit var locationDisplay: LocationDisplay

    /** The prompt shown for the Bluetooth adapter, while it is shown. */
    @JvmField
    var pendingPrompt: AlertDialogData? = null

    @JvmField
    var activeDialog: AlertDialog? = null

    @JvmField
    var snackbar: Snackbar? = null

    /** The hint over the map that the location changed, and its running animation. */
    @JvmField
    var locationTargetView: View? = null

    @JvmField
    var popupAnimator: ViewPropertyAnimator? = null

    /** A URL waiting for the user's choice before it opens. */
    @JvmField
    var pendingUrl: String? = null

    val locationHelper: AdapterStateHolder by lazy { AdapterStateHolder(requireContext()) }

    @JvmField
    val gpsSettingActivityLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    private var trackingCompletion: (() -> Unit)? = null

    private val trackingPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.isNotEmpty() && results.values.all { it }) trackingCompletion?.invoke()
        }

    /** The floor picker's rows: a floor_picker_list_item for each level of the facility shown. */
    class FloorLevelAdapter(owner: androidx.lifecycle.LifecycleOwner) : app.dialog.host.BindingListAdapter<app.floors.FloorViewModel>(owner) {
        override fun getLayoutRes(position: Int) = R.layout.floor_picker_list_item
    }

    /** The floor picker over the map: the levels of the facility shown; a tap on one shows that floor. */
    lateinit var floorPicker: androidx.recyclerview.widget.RecyclerView

    val toolbar: Toolbar get() = mainToolbar

    val bottomSheet get() = bottomSheetNavController

    val mainViewModel: MainViewModel get() = viewModel

    fun featureViewModel(): MainViewModel = viewModel

    val featureViewModel: MainViewModel get() = viewModel

    /** Shows the favorite's details page in the bottom sheet. */
    fun openFavoriteDetails(item: FavoriteItem) {
        selectFavorite(item)
        runCatching { showSheetNavigation(R.xml.favorites_navigation) }
    }

    /** Hands the favorites pages (through their segue) this map and [item] as the selected favorite. */
    private fun selectFavorite(item: FavoriteItem) {
        val actionsViewModel: FavoriteActionsViewModel by activityViewModels()
        actionsViewModel.mainViewModel = viewModel
        actionsViewModel.selectedFavorite = item
        actionsViewModel.isSelected = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        mapView = MapView(context)
        locationDisplay = mapView.locationDisplay
        mainToolbar = Toolbar(context)
        actionsBottomNavigationView = BottomNavigationView(context)
        locationTargetView = View(context).apply { alpha = 0f }
        return FrameLayout(context).apply {
            id = R.id.mainFragment
            addView(mapView)
            addView(mainToolbar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(actionsBottomNavigationView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM))
            addView(locationTargetView)
            addView(FrameLayout(context).apply { id = R.id.mapBottomSheet })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.mapViewReference = java.lang.ref.WeakReference(mapView)
        viewModel.mapView2 = mapView
        // The map screen takes app links too: shared markup opened with the app is imported into the open map (handleUri).
        app.map.support.AppConfig.attach(viewModel)
        // The bottom sheet over the map: pages of identify results, popups and the dropped pin.
        if (childFragmentManager.findFragmentById(R.id.mapBottomSheet) == null) {
            childFragmentManager.beginTransaction().add(R.id.mapBottomSheet, BottomSheetFragment()).commitNow()
        }
        bottomSheetNavController = FragmentExtensions.findBottomSheetNavController(this)
        setupBottomSheet()
        viewModel.markupEvent.observeEvent(viewLifecycleOwner) { onMapAction(it) }
        viewModel.mapActionEvent.observeEvent(viewLifecycleOwner) { onMapAction(it) }
        // The new-favorite dialog (showNewFavoriteDialog): the name entered goes to the request.
        viewModel.attachmentEvent.observeEvent(viewLifecycleOwner) { app.util.AppUtils.showSingleLineInputPrompt(this, it) }
        // A pin dropped on the map (a long press, or a tap whose identify did not settle on one
        // feature) opens the dropped pin page at its point.
        viewModel.locationEvents.observeEvent(viewLifecycleOwner) { point ->
            val droppedPinSegue: DroppedPinSegue by activityViewModels()
            droppedPinSegue.pinPoint = point
            droppedPinSegue.selectedIndex = 0
            droppedPinSegue.state = viewModel
            // A new pin ends compass navigation toward the last target, so its page shows no old distance.
            compassNavigation.geometryEditTrigger.value = false
            bottomSheetNavController.navigateToDestination(R.navigation.drop_pin_navigation)
        }
        // A name given in the new favorite dialog (carried in the args' address) adds the favorite
        // at the dialog's point.
        viewModel.dialogActionLiveData.observeEvent(viewLifecycleOwner) { args ->
            val info = FavoriteItemInfo(args?.address.orEmpty(), args?.point ?: return@observeEvent, null, args.coordinates)
            viewLifecycleOwner.lifecycleScope.launch { FavoriteItemCreator(info, this@MainFragment).run() }
        }
        // A tap on a favorite's graphic opens that favorite's details, as a tap on its row in the
        // favorites list does.
        viewModel.exportEvent.observeEvent(viewLifecycleOwner) { favorite ->
            openFavoriteDetails(favorite ?: return@observeEvent)
            // The favorites list under the details is built now and takes the segue, so Back finds it
            // built (as the search panel's and Results' pages are); the segue is then set again for the details.
            bottomSheetNavController.fragment.navHostFragment.childFragmentManager.executePendingTransactions()
            selectFavorite(favorite)
            bottomSheetNavController.navigateTo(androidx.navigation.ActionOnlyNavDirections(R.id.action_favoritesFragment_to_favoritesDetailsFragment), false)
        }
        // An error the map ran into (an app link's place outside the map, a failed edit) is shown
        // as an alert; its action runs once the alert is closed.
        viewModel.alertEvent.observeEvent(viewLifecycleOwner) { alert ->
            app.util.AppUtils.showAlertPrompt(this, app.dialog.AlertInfo(alert.title, alert.message, null, alert.action?.let { action -> { action.invoke() } }))
        }
        // A confirmation the map asks for (a popup's Delete) shows as a dialog whose buttons answer it.
        // The name of shared markup opened with the app (handleUri) is asked for in a text prompt: the name, or null when cancelled, goes back.
        viewModel.dialogEvent.observeEvent(viewLifecycleOwner) {
            (it as? app.dialog.AlertDialogData)?.let { data -> app.util.AppUtils.showYesNoPrompt(this, data) }
            (it as? dialogs.TextInputDialogRequest)?.let { request ->
                FragmentExtensions.showTextInputDialog(this, request.title, request.positiveButtonTitle, request.text, request.hint,
                    { text: Any? -> request.onResult(text.toString()) }, { request.onResult(null) }, null, null, true)
            }
        }
        // Shared markup outside the map: an alert, which ends the import once closed.
        viewModel.alertDialogEvent.observeEvent(viewLifecycleOwner) { alert ->
            app.util.AppUtils.showAlertPrompt(this, app.dialog.AlertInfo(alert.title, alert.message, null, alert.onDismiss)).setCancelable(alert.cancelable)
        }
        // A popup's Copy with several choices (copy all, shape, attributes): an action sheet, or a menu at its anchor; the picked one runs.
        viewModel.featureSelectEvent.observeEvent(viewLifecycleOwner) { FragmentExtensions.showActionSheet(this, it) }
        viewModel.editResultLiveData.observeEvent(viewLifecycleOwner) { app.util.AppUtils.showPopupMenuFor(this, it) }
        // Editing a feature from its popup (the popup's Edit action) opens the feature's form over the popup.
        viewModel.editEvent.observeEvent(viewLifecycleOwner) {
            bottomSheetNavController.navigateTo(androidx.navigation.ActionOnlyNavDirections(R.id.action_popupContainerFragment_to_editFeatureFragment), false)
        }
        // The map's tools: collect a new feature (the template picker), markup, measure, the legend, the layer list, basemaps, bookmarks, search, sync.
        mainToolbar.inflateMenu(R.menu.map_tools_menu)
        mainToolbar.setOnMenuItemClickListener { item ->
            // While a tool runs (collect, edit, markup...) the toolbar holds its menu and its items go to it.
            viewModel.currentEdit.value?.let { return@setOnMenuItemClickListener it.onMenuItemSelected(requireContext(), item) }
            when (item.itemId) {
                R.id.collect -> viewModel.startFeatureEdit(app.editing.TemplateSource.NoneSource.INSTANCE, null)
                R.id.markup -> viewLifecycleOwner.lifecycleScope.launch { viewModel.startMarkup() }
                // Edit several features at once: the page (its segue, BaseDetailsViewModel, gets the map) where map taps pick them.
                R.id.editMultiple -> openBottomSheetPage(R.xml.edit_multiple_navigation)
                // The map tools' pages read the map from their segue (the activity's BaseDetailsViewModel).
                R.id.measure -> openBottomSheetPage(R.xml.measure_navigation)
                R.id.legend -> openBottomSheetPage(R.xml.legend_navigation)
                R.id.basemaps -> openBottomSheetPage(R.xml.basemaps_navigation)
                R.id.bookmarks -> openBottomSheetPage(R.xml.bookmarks_navigation)
                R.id.sync -> openBottomSheetPage(R.xml.sync_navigation)
                // The GPS tool: the map shows the shared location source (the active receiver's fixes);
                // a tap starts the location session of the active receiver and cycles the auto-pan mode.
                R.id.gps -> {
                    AppGlobals.getLocationDataSource().let { if (locationDisplay.locationDataSource !== it) locationDisplay.locationDataSource = it }
                    viewLifecycleOwner.lifecycleScope.launch { MainViewModel.startLocationService(viewModel) }
                    viewModel.onGpsToolClick()
                }
                // GPS details of the location, for this map and its floor.
                R.id.gps_details -> {
                    ViewModelProvider(requireActivity())[app.gps.FloorFacilityViewModel::class.java].apply {
                        mapViewModel = viewModel
                        floorFacility = viewModel.melriRiaViewModel.currentFacility.value
                    }
                    findNavController().navigate(R.id.action_mainFragment_to_gpsDetailsFragment)
                }
                // The search panel reads the map from its own segue.
                R.id.search -> {
                    ViewModelProvider(requireActivity())[app.placesearch.SearchStateViewModel::class.java].state = viewModel
                    toggleBottomSheetPage(R.xml.search_navigation)
                }
                // The layer list reads the map's layers from its own segue.
                R.id.layers -> {
                    val segue = ViewModelProvider(requireActivity())[app.layers.LayersSegue::class.java]
                    val map = viewModel.mapLiveData.value
                    segue.state = viewModel
                    segue.operationalLayers = map?.operationalLayers.orEmpty()
                    segue.basemapLayers = map?.basemap?.baseLayers.orEmpty()
                    segue.referenceLayers = map?.basemap?.referenceLayers.orEmpty()
                    segue.showBasemap = segue.basemapLayers.isNotEmpty()
                    segue.showReference = segue.referenceLayers.isNotEmpty()
                    @Suppress("UNCHECKED_CAST")
                    viewModel.layerFilterProvider = LayerContentHandler(this) as (com.esri.arcgisruntime.layers.LayerContent) -> app.layers.LayerFilter?
                    toggleBottomSheetPage(R.xml.layers_navigation)
                }
            }
            true
        }
        viewModel.currentEdit.observe(viewLifecycleOwner) { tool ->
            mainToolbar.menu.clear()
            if (tool == null) mainToolbar.inflateMenu(R.menu.map_tools_menu)
            else tool.onCreateMenu(mainToolbar.menu, android.view.MenuInflater(requireContext())).also { tool.onPrepareMenu(mainToolbar.menu) }
            if (tool == null) mainToolbar.navigationIcon = null else mainToolbar.setNavigationIcon(tool.iconResId)
        }
        // The running tool prepares the map toolbar's items again, so what they offer follows the tool's state:
        // when the toolbar's overflow opens (markup's share once its layer holds markup), and when a tool's page
        // asks for its menu again through the activity (invalidateOptionsMenu, as the measure page on each change).
        val prepareTool = object : androidx.core.view.MenuProvider {
            override fun onCreateMenu(menu: android.view.Menu, menuInflater: android.view.MenuInflater) {}
            override fun onPrepareMenu(menu: android.view.Menu) { viewModel.currentEdit.value?.onPrepareMenu(mainToolbar.menu) }
            override fun onMenuItemSelected(menuItem: android.view.MenuItem) = false
        }
        mainToolbar.addMenuProvider(prepareTool, viewLifecycleOwner)
        requireActivity().addMenuProvider(prepareTool, viewLifecycleOwner)
        mainToolbar.setNavigationOnClickListener { viewModel.currentEdit.value?.onNavigationClick() }
        // Back goes to the running tool first (each says whether it took it), then closes the sheet's page; with neither, it leaves the map.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.currentEdit.value?.onBackPressed() == true) return
                if (bottomSheetNavController.fragment.isSheetVisible() && bottomSheetNavController.onBackPressed(false)) return
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
        // The location display pans as the GPS tool's auto-pan mode says.
        viewModel.autoPanModeLiveData.observe(viewLifecycleOwner) { mode -> locationDisplay.autoPanMode = mode }
        // While the GPS tool is on (from an earlier map view), this new map view's location display shows the shared location source too.
        if (viewModel.autoPanModeLiveData.value != LocationDisplay.AutoPanMode.OFF) {
            locationDisplay.locationDataSource = AppGlobals.getLocationDataSource()
            viewLifecycleOwner.lifecycleScope.launch { viewModel.startLocationDisplay() }
        }
        // Compass navigation toward what a Compass action picked (a dropped pin, a popup's feature, a favorite): switched on,
        // the map follows the heading from the location and draws the bearing line to the target; the pages show the distance.
        val compassTool = app.compass.CompassNavigationTool(mapView, compassNavigation, viewLifecycleOwner.lifecycleScope)
        compassNavigation.geometryEditTrigger.observe(viewLifecycleOwner, app.browse.ChangeObserver2(5, this, compassTool))
        compassTool.bearings.observe(viewLifecycleOwner, app.mapdownload.LiveDataDispatcher(compassTool, 1))
        // The Collect and Edit multiple entries are usable while the map's features may be edited (canCollect, which the popups' Edit and Delete follow too).
        val enableCollect = androidx.lifecycle.Observer<Any?> {
            mainToolbar.menu.findItem(R.id.collect)?.isEnabled = viewModel.canCollect.value == true
            mainToolbar.menu.findItem(R.id.editMultiple)?.isEnabled = viewModel.canCollect.value == true
        }
        viewModel.canCollect.observe(viewLifecycleOwner, enableCollect)
        viewModel.currentEdit.observe(viewLifecycleOwner, enableCollect)
        // When a collect or an edit ends (the toolbar's tool is no longer the template picker or the form), the editing
        // view models are cleared (FragmentObserver kind 0), so the next form takes the feature the map screen starts.
        val clearEditing = FragmentObserver(this, 0)
        viewModel.currentEdit.map { it is app.editing.CollectFeatureMenuProvider || it is app.editing.EditFeatureMenuProvider }
            .distinctUntilChanged().observe(viewLifecycleOwner) { clearEditing.onChanged(it) }
        // Collecting a new feature opens the template picker in the sheet on the request's sections.
        viewModel.showFeatureTemplatePickerEvent.observeEvent(viewLifecycleOwner) { args ->
            val segue = ViewModelProvider(requireActivity())[app.editing.FeatureTemplatePickerSegue::class.java]
            segue.request = args?.source ?: return@observeEvent
            segue.mapViewModel = viewModel
            segue.layerContext = args.previousPopup
            segue.isPending = true
            bottomSheetNavController.navigateToDestination(R.navigation.collect_navigation)
        }
        // A feature saved from its form (postFeatureUpdate) ends the edit, so map taps identify again, and its popup shows
        // as an identified one does, over the popup it came from.
        ViewModelProvider(requireActivity())[app.editing.EditorStateViewModel::class.java].pendingEvents.observeEvent(viewLifecycleOwner) { event ->
            viewModel.currentEdit.value = null
            val args = event as app.editing.ShowFeaturePopupArgs
            val popup = com.esri.arcgisruntime.mapping.popup.Popup(args.feature, solvadex.FeatureUtils.getPopupDefinition(args.feature))
            onMapAction(ShowPopup(popup, PopupHistory(popup, args.previousPopup), false))
        }
        updateNavigationIcon()
        // The map picked in the map list (or by an app link) opens here, again when asked to reload.
        val picked = ViewModelProvider(requireActivity())[PickerViewModel::class.java].callbacks?.statusLiveData?.value as? OfflineItem
        if (picked != null && (arguments?.getBoolean("reloadMap") == true || viewModel.getMapItem() != picked)) {
            arguments?.remove("reloadMap")
            viewLifecycleOwner.lifecycleScope.launch { viewModel.loadMap(picked) }
        } else viewModel.mapLiveData.value?.let { mapView.map = it } // the map already loaded shows on this new map view
        // An open area's auto sync manager (syncs it as it opens, then on its timer; the sync page runs on it) lives while the map shows.
        viewModel.autoSyncLiveData.observe(viewLifecycleOwner) {}
        observeMapTools()
        val floorAdapter = FloorLevelAdapter(viewLifecycleOwner)
        floorPicker = androidx.recyclerview.widget.RecyclerView(requireContext()).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = floorAdapter
        }
        (view as ViewGroup).addView(floorPicker, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.END or android.view.Gravity.CENTER_VERTICAL))
        val floors = viewModel.melriRiaViewModel
        floors.currentFacility.asLiveData().observe(viewLifecycleOwner) { facility ->
            floorAdapter.submitList(app.geo.getDistinctLevels(facility).map {
                app.floors.FloorViewModel(it, floors.selectedLevel, FloorSelectionReset(floors), viewLifecycleOwner.lifecycleScope, requireContext())
            })
        }
    }

    /**
     * The running map tool (measure, markup, line trace) gets the map's touches; markup the tool
     * draws goes into its layer and is kept on the device; the markup tool's menu opens the markup
     * layers in the sheet, and its close ends it.
     */
    private fun observeMapTools() {
        val useTool = { tool: FeatureMenuProvider? ->
            tool?.setUp(viewLifecycleOwner.lifecycleScope, requireContext(), bottomSheetControllerOrNull(), mapView)
            mainToolbar.title = tool?.toolbarTitle
            // Without a tool's own listener, taps identify and a long press drops a pin.
            mapView.setOnTouchListener(tool?.touchListener
                ?: IdentifyTouchListener(viewModel, requireContext(), mapView, ViewModelProvider(requireActivity())[IdentifyTapState::class.java]))
        }
        if (!viewModel.currentEdit.isInitialized) useTool(null)
        viewModel.currentEdit.observe(viewLifecycleOwner) { tool -> useTool(tool) }
        viewModel.markupPairEvent.observeEvent(viewLifecycleOwner) { pair ->
            pair ?: return@observeEvent
            pair.layer.addElement(MarkupLayer.Change.Add(pair.element, true))
            viewModel.saveMarkup()
        }
        viewModel.panEvent.observeEvent(viewLifecycleOwner) {
            ViewModelProvider(requireActivity())[MarkupViewModel::class.java].markupCollection = viewModel.layerStateFlow.value
            bottomSheetControllerOrNull()?.navigateToDestination(R.xml.markup_navigation)
        }
        // A popup's trace action on a line opens the line trace page over the popup, to pick the starting point on it
        // (the trace's Back to the popup then keeps the sheet open for the results).
        viewModel.attachmentActionEvent.observeEvent(viewLifecycleOwner) { action ->
            val params = ViewModelProvider(requireActivity())[app.linetrace.LineTraceParamsViewModel::class.java]
            params.traceOperation = app.trace.TraceOperation(action.traceOperation ?: return@observeEvent, viewModel)
            params.popup = action.popup; params.mapDetails = action.popupHistory; params.resultsSource = action.listener
            @Suppress("UNCHECKED_CAST") run { params.summary = action.distanceProvider as androidx.lifecycle.LiveData<app.location.LocationSample?>; params.unitSystem = action.unitSystemProvider as androidx.lifecycle.LiveData<com.esri.arcgisruntime.UnitSystem> }
            bottomSheetControllerOrNull()?.navigateTo(androidx.navigation.ActionOnlyNavDirections(R.id.action_popupContainerFragment_to_lineTraceFragment), false)
        }
        // A popup's trace from a point (or its network query) lists what it finds on the results page, over the popup.
        viewModel.navigateToCurrentMapAndFeatureEvent.observeEvent(viewLifecycleOwner) { args ->
            val results = ViewModelProvider(requireActivity())[soldania.PopupDetailsViewModel::class.java]
            results.popup = args?.popup; results.operationInfo = args?.editorState ?: return@observeEvent
            results.detailsState = args.mapViewModel ?: viewModel; results.mapDetails = args.popupHistory; results.resultsSource = args.listener
            @Suppress("UNCHECKED_CAST") run { results.summary = args.distanceProvider as androidx.lifecycle.LiveData<app.location.LocationSample>; results.unitSystem = args.unitSystemProvider as androidx.lifecycle.LiveData<com.esri.arcgisruntime.UnitSystem> }
            bottomSheetNavController.navigateTo(androidx.navigation.ActionOnlyNavDirections(R.id.action_popupContainerFragment_to_soldaNiaResultsFragment), false)
        }
        viewModel.rotateEvent.observeEvent(viewLifecycleOwner) {
            viewModel.currentEdit.value = null
        }
        // A tap on drawn markup opens its element's page (label, notes, colour) over the markup layers.
        viewModel.markupPairRemovedEvent.observeEvent(viewLifecycleOwner) { pair ->
            ViewModelProvider(requireActivity())[MarkupEditSegue::class.java].apply { state = viewModel; layer = pair?.layer; element = pair?.element }
            openMarkupPage(R.id.action_markupLayersFragment_to_markupElementEditDetailsFragment)
        }
        // The markup menu's share to the portal opens the share page on the selected layer.
        viewModel.markupEvents.observeEvent(viewLifecycleOwner) {
            val layer = viewModel.layerStateFlow.value?.selectedLayer?.value ?: return@observeEvent
            ViewModelProvider(requireActivity())[MarkupShareRequestViewModel::class.java].title = layer.name
            openMarkupPage(R.id.action_markupLayersFragment_to_sharePortalItemFragment)
        }
        // The markup menu's Share layer: the selected layer goes out through the share sheet as a shared markup file
        // (what handleUri imports): the layer, the signed-in user's name and where the map is.
        viewModel.layerDeselectEvent.observeEvent(viewLifecycleOwner) { layer ->
            val viewpoint = mapView.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE)
            val json = SharedMarkupLayerJson(SharedMarkupLayerJson.VERSION, layer?.toJson() ?: return@observeEvent, SessionManager.user?.fullName).apply {
                center = viewpoint?.targetGeometry as? com.esri.arcgisruntime.geometry.Point
                scale = viewpoint?.targetScale
            }
            val file = File.createTempFile("markup", ".json", requireContext().cacheDir)
            file.writeText(json.toJson().toString())
            shareFile(file, "application/json")
        }
        // The markup menu's Share screenshot: the map's picture goes out through the share sheet.
        viewModel.bookmarkEvent.observeEvent(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                val bitmap = generateScreenshot(this@MainFragment) ?: return@launch
                val folder = File(requireContext().cacheDir, "images")
                // The picture is compressed and written off the main thread, as the popup's image share caches its file.
                val file = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    folder.also { it.mkdirs() }.resolve("screenshot.jpg").also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } }
                }
                shareFile(file, "image/jpeg")
            }
        }
        // What came of a share to the portal (the share page's OK) shows under the map.
        viewModel.layerSelectionEvent.observeEvent(viewLifecycleOwner) { status ->
            val message = when (status) {
                MarkupShareStatus.Success -> getString(R.string.share_markup_success_message)
                is MarkupShareStatus.SaveError -> getString(R.string.share_markup_save_error_message, status.exception.message.orEmpty())
                is MarkupShareStatus.ShareError -> getString(R.string.share_markup_share_error_message, status.exception.message.orEmpty())
                is MarkupShareStatus.GroupShareError -> getString(R.string.share_markup_share_error_message, status.exception.message.orEmpty())
            }
            snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).also { it.show() }
        }
    }

    /** Offers the cached [file] of [type] through the share sheet (ACTION_SEND of its FileProvider URI). */
    private fun shareFile(file: File, type: String) {
        val uri = FileProvider.getUriForFile(requireContext(), getString(R.string.file_provider), file)
        val intent = Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString(R.string.share_sheet_title)))
    }

    /** Opens the markup layers in the sheet, then the page [action] leads to from them. */
    private fun openMarkupPage(action: Int) {
        ViewModelProvider(requireActivity())[MarkupViewModel::class.java].markupCollection = viewModel.layerStateFlow.value
        val sheet = bottomSheetControllerOrNull() ?: return
        sheet.navigateToDestination(R.xml.markup_navigation)
        sheet.navigateTo(androidx.navigation.ActionOnlyNavDirections(action), false)
    }

    /** Shows in the bottom sheet what a tap on the map found. */
    fun onMapAction(action: MapAction) {
        when (action) {
            is ShowPopup -> {
                val popupViewModel: PopupViewModel by activityViewModels()
                popupViewModel.apply {
                    location = action.popup.geoElement?.geometry?.extent?.center
                    settings = viewModel
                    history = action.history ?: PopupHistory(action.popup, null)
                    sourceModel = NavigationMode.SmartZoom
                    popupStateLiveData = AppGlobals.state
                    unitSystemLiveData = SessionManager.user?.userSettings?.unitSystemValueFlow?.asLiveData()
                    popupProvider = viewModel.popupProvider
                }
                bottomSheetNavController.navigateToDestination(R.navigation.popup_navigation)
            }
            // Several results (or a slow identify): a pin at the tapped point lists them.
            is IdentifyCollector -> action.mapPoint?.let { point -> lifecycleScope.launch { viewModel.addDropPin(point, null) } }
            // A place search result's graphic: its popup is built from the place definition, as in the result list.
            is ShowGeoElement -> onMapAction(ShowPopup(com.esri.arcgisruntime.mapping.popup.Popup(action.geoElement, app.search.PlaceSearchResult.definition(requireContext())), null, true))
            // Nothing at the tapped point: the sheet of an earlier popup closes.
            NoIdentifyResults -> bottomSheetNavController.hideSheet()
        }
    }

    override fun onDestroyView() {
        activeDialog?.dismiss()
        activeDialog = null
        snackbar?.dismiss()
        snackbar = null
        super.onDestroyView()
    }

    override fun onSheetStateChanged(state: Int) {
        updateNavigationIcon()
    }

    override fun onSheetHidden() {
        viewModel.clearSelection()
    }

    /** Goes back to the map, closing whatever screen of the activity graph is above it. */
    fun popToMainFragment() {
        findNavController().popBackStack(R.id.mainFragment, false)
    }

    /** Draws the map again with the current layers. */
    fun refresh() {
        viewModel.initMapLayers()
    }

    /** The tool bar shows a back arrow while the bottom sheet holds a page, else the menu. */
    fun updateNavigationIcon() {
        val sheetOpen = runCatching { bottomSheetNavController.getCurrentDestinationId() != -1 }.getOrDefault(false)
        mainToolbar.navigationContentDescription = if (sheetOpen) getString(androidx.appcompat.R.string.abc_action_bar_up_description) else null
    }

    fun showCompassUnavailableDialog(@StringRes message: Int) {
        activeDialog?.dismiss()
        activeDialog = AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { activeDialog = null }
            .show()
    }

    /** Asks for the location permissions tracking needs, then runs the pending completion. */
    fun requestTrackingPermissions() {
        trackingPermissionLauncher.launch(arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /**
     * Starts tracking once the permissions are granted: completion runs then. status is the
     * callers' handler of tracking durations, which nothing reports here.
     */
    fun startRaldetorTracking(completion: () -> Unit, status: (DurationEvent) -> Unit) {
        trackingCompletion = completion
        requestTrackingPermissions()
    }
}
