/*
 * Lets the user choose a map area to download from the item picked on the previous list screen,
 * with a map behind a bottom sheet whose pages include the area picker and bookmarks. onCreate
 * sets up back handling and the activity-result launchers. onCreateView inflates the map layout
 * and the sheet, fills the map fields this class uses, seeds the view model with a default area
 * name and the selected item, and subscribes to view model events. Those events hand data to
 * activity-scoped view models and then navigate to the level-of-detail, layers or basemap dialogs,
 * or pop this screen. After the map view lays out, insets and location display are set up; the
 * saved viewpoint is restored when the sheet first opens or is hidden.
 */
package com.esri.browse.ondemand

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuProvider
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import solvadex.getFlattenedOperationalLayers
import solvadex.pxToDp
import analytics.AnalyticsEvent
import app.basemap.DownloadBasemapViewModel
import app.browse.BrowseViewModel
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.fieldmaps.beta.R
import com.esri.mapping.MapFragment
import com.esri.utilities.bottomsheet.BottomSheetFragment
import com.google.android.material.snackbar.Snackbar
import app.map.canNavigate
import common.toLayerContents
import app.databinding3.DownloadMapAreaBinding
import dialogs.createProgressDialog
import dialogs.showAlertDialog
import downloads.DownloadHistory
import app.dialog.host.observeEvent
import extensions.addDisableAttributionDragLayoutListener
import extensions.applyInsets
import extensions.showError
import app.items.OfflineItem
import kotlinx.coroutines.launch
import layers.LayersViewModel
import app.viewmodel.LevelOfDetailSegue
import location.sharedLocationDataSource
import app.mapdownload.DownloadMapAreaViewModel
import snackbars.createSnackbar
import ondemand.PackagePickerContract
import com.google.android.material.transition.MaterialFadeThrough

class DownloadMapAreaFragment : MapFragment<DownloadMapAreaViewModel>() {

    override val viewModel by viewModels<DownloadMapAreaViewModel>()
    /** The browse view model of the list screen that opened this one (the back-stack entry below). */
    internal val mapAreaViewModel: BrowseViewModel by lazy {
        // Found by taking the fragment whose tag equals the previous back-stack entry's id and
        // casting it, so this may only be read while a BrowseFragment sits below this screen.
        // Being lazy, the lookup runs on first read and the result is kept for the fragment's
        // life.
        val opener = parentFragmentManager.findFragmentByTag(findNavController().previousBackStackEntry?.id)
        (opener as app.browse.BrowseFragment<*>).getViewModel()
    }

    /**
     * Registered in onCreate; a non-null result updates the package and record ids and then
     * refreshes the view model.
     */
    private lateinit var pickerLauncher: ActivityResultLauncher<Unit>

    /** Opens the system dialog that turns on the location setting the location display asks for. */
    lateinit var gpsSettingActivityLauncher: ActivityResultLauncher<androidx.activity.result.IntentSenderRequest>
    lateinit var locationDisplay: LocationDisplay
    private lateinit var toolbarBanner: ConstraintLayout

    /**
     * Removes itself on the first open, so one registration restores the viewpoint once. It
     * launches in the view's scope, so the work is cancelled with the view.
     */
    private val bottomSheetLayoutReadyListener = object : BottomSheetFragment.OpenListener {
        override fun onOpen() {
            bottomSheetNavController.removeOpenListener(this)
            viewLifecycleOwner.lifecycleScope.launch { restoreViewpoint() }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        enterTransition = MaterialFadeThrough()
        // Added with this fragment as lifecycle owner, so the dispatcher only calls it while the
        // fragment is started and drops it on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val destination = bottomSheetNavController.getNavController()
                // The map area picker always hands the back press on to the activity.
                if ((destination != null && destination.id == R.id.mapAreaPickerFragment) ||
                    !bottomSheetNavController.onBackPressed(false)
                ) {
                    // It must disable itself before dispatching again, or the dispatcher would
                    // hand the same press straight back to this callback. Nothing shown re-enables
                    // it, so later presses skip the sheet.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })

        // Must be registered in onCreate, because launchers have to exist before the fragment
        // reaches STARTED. The result is ignored.
        gpsSettingActivityLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult()) { }
        // A null result does nothing. Otherwise only the ids present are applied. For example, a
        // result with just an itemId changes the package id, keeps the record id, and then
        // refreshes once.
        pickerLauncher = registerForActivityResult(PackagePickerContract()) { recordAndPackageId ->
            recordAndPackageId?.let {
                recordAndPackageId.itemId?.let { viewModel.setPackageId(it) }
                recordAndPackageId.recordId?.let { viewModel.setRecordId(it) }
                viewModel.onRefresh()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?
    ): View {
        val binding = DownloadMapAreaBinding.inflate(inflater, container, false)
        // Lets the layout's LiveData bindings follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // The sheet's fragment is created as its layout inflates, so its view is there already.
        inflater.inflate(R.layout.download_map_area_sheet, binding.root as ViewGroup, true)
        // Has to come after the sheet layout is attached to root. addOpenListener, getBottomSheet
        // and the back callback all go through this controller.
        bottomSheetNavController = app.ui.util.FragmentExtensions.findBottomSheetNavController(this)

        // These fields are set here, before any doOnLayout block or observer below reads them.
        mapView = binding.mapView
        locationDisplay = mapView.locationDisplay
        mapView.addDisableAttributionDragLayoutListener()
        mainToolbar = binding.mainToolbar
        toolbarBanner = binding.panZoomBanner
        actionsBottomNavigationView = binding.actionsBottomNavigationView
        mainToolbar.title = resources.getString(R.string.add_offline_area_title)
        compassButton = binding.compassButton

        (mapAreaViewModel.selectedLocalItem.value as OfflineItem?)?.let { offlineItem ->
            val attemptedDownloadCount = DownloadHistory.attemptedDownload.value[offlineItem.itemId] ?: 0
            // Numbers the default name by past attempts for this item. Two recorded attempts give
            // 3, and an item with no history gets 1. Nothing is seeded when no item is selected.
            viewModel.mapAreaName.value = viewModel.context.getString(
                R.string.default_on_demand_map_area_name_format, attemptedDownloadCount + 1
            )
            viewModel.updateMapAreaDownload(mapView, offlineItem, null, false, null)
        }

        (activity as AppCompatActivity).setSupportActionBar(mainToolbar)

        // The toolbar is tied to navigation only when this fragment sits directly in a
        // NavHostFragment. The three listed destinations count as top-level, so they show no Up
        // arrow.
        val navHostFragment = parentFragment as? NavHostFragment
        navHostFragment?.navController?.let { navController ->
            mainToolbar.setupWithNavController(
                navController,
                AppBarConfiguration.Builder(
                    R.id.mapListFragment, R.id.groupFragment, R.id.mapAreasFragment
                ).build()
            )
        }

        viewModel.displayViewpoint.observe(viewLifecycleOwner) {
            mapView.setViewpoint(it)
        }

        mapView.setAttributionTextVisible(false)
        // Measured toolbar and banner heights, which the insets need, are only valid after layout.
        // The location display is started at the same point.
        mapView.doOnLayout {
            updateMapInsets()
            configureLocationDisplay()
        }

        getBottomSheet().doOnLayout {
            // Moves the sheet down by its own full height, so a 600 px sheet starts 600 px below
            // its resting place, out of view, before the peek height is applied.
            getBottomSheet().translationY = getBottomSheet().height.toFloat()
            applyPeekHeight()
        }

        viewModel.closeBottomSheet.observeEvent(viewLifecycleOwner) {
            // Activity-scoped, so it outlives this fragment and the level-of-detail picker reads
            // the same instance. A null level list is passed as empty.
            val levelOfDetailViewModel: LevelOfDetailSegue by activityViewModels()
            levelOfDetailViewModel.levelOfDetails = viewModel.levelsOfDetail ?: emptyList()
            levelOfDetailViewModel.selectedLevelOfDetail = viewModel.selectedLevelOfDetail
            val navController = findNavController()
            val directions =
                ActionOnlyNavDirections(R.id.action_downloadMapArea_to_levelOfDetailPickerFragment)
            // Navigation only happens when canNavigate accepts the action from the current
            // destination, so a repeated event can't stack the picker twice.
            if (canNavigate(navController, directions)) {
                navController.navigate(directions)
            }
        }

        viewModel.mapInitializationFailedEvent.observeEvent(viewLifecycleOwner) {
            showError(it)
        }

        viewModel.zoomToMapEvent.observeEvent(viewLifecycleOwner) {
            createSnackbar(binding.actionsBottomNavigationView).show()
        }

        viewModel.showLayersDialog.observeEvent(viewLifecycleOwner) {
            val navController = findNavController()
            val directions = ActionOnlyNavDirections(R.id.action_downloadMapArea_to_layersDialogFragment)
            if (canNavigate(navController, directions)) {
                // Takes the flattened operational layers in reverse order. It keeps feature layers
                // other than tracks layers, plus any layer that failed to load, whatever its type.
                // With no map yet, the list is empty.
                val layers = viewModel.map.value?.let { map ->
                    map.getFlattenedOperationalLayers().reversed().filter { layer ->
                        (layer is FeatureLayer && layer !is app.tracking2.TracksFeatureLayer) ||
                            layer.loadStatus == LoadStatus.FAILED_TO_LOAD
                    }
                } ?: emptyList()
                val layersViewModel: LayersViewModel by activityViewModels()
                layersViewModel.apply {
                    setLayersDialogViewModel(viewModel)
                    showBasemaps = true
                    showScene = false
                    // One layer may expand into several entries, so flatMap joins them into a
                    // single list for the dialog.
                    layersContent = layers.flatMap { layer ->
                        layer.toLayerContents(
                            requireContext(),
                            0,
                            null,
                            viewModel.liveReferenceVersionData,
                            viewModel.basemapReferencedReplicas,
                            { referencedLayer -> referencedLayer.isAsyncReplicaFeatureTable },
                            false
                        )
                    }
                }
                navController.navigate(directions)
            }
        }

        viewModel.toCrashDialog.observeEvent(viewLifecycleOwner) {
            val onDismiss = { alertDialog = null }
            val title = resources.getString(R.string.cant_download_on_cellular_title)
            val message = resources.getString(R.string.cant_download_on_cellular_message)
            // The positive button clears the dialog reference and then starts the cellular
            // download. The other two callbacks only clear the reference.
            alertDialog = showAlertDialog(
                title,
                message,
                resources.getString(R.string.cant_sync_or_download_on_cellular_positive_button_title),
                resources.getString(R.string.cancel),
                {
                    onDismiss()
                    viewModel.downloadOnCellular()
                },
                onDismiss,
                onDismiss
            )
        }

        // The area download is launched in the fragment's scope, not the view's, so it goes on
        // when only the view is destroyed.
        viewModel.basemapDownloadFailure.observeEvent(viewLifecycleOwner) { onDemandMapArea ->
            lifecycleScope.launch { viewModel.download(onDemandMapArea) }
        }

        viewModel.cancelLayersDialog.observeEvent(viewLifecycleOwner) {
            val navController = findNavController()
            // Pops only when the layers dialog is on top, so a late cancel event can't close this
            // screen instead.
            if (navController.currentDestination?.id == R.id.layersDialogFragment) {
                navController.popBackStack()
            }
        }

        // The view model asks to close this screen once the area's download has started, and when
        // the user cancels the reference basemap prompt.
        viewModel.closeRequests.observeEvent(viewLifecycleOwner) { findNavController().popBackStack() }
        // A map error closes this screen the same way a close request does.
        viewModel.mapErrorEvents.observeEvent(viewLifecycleOwner) { findNavController().popBackStack() }

        // Restore the saved map extent whenever the map is set.
        viewModel.map.observe(viewLifecycleOwner) {
            // The bundle from onCreateView is captured, so each map emission re-applies the same
            // saved extent. On a fresh start, the view model's viewpoint stands.
            if (bundle != null) {
                // The typed getParcelable overload exists only from API 33, so older releases use
                // the deprecated untyped one.
                val mapExtent = if (Build.VERSION.SDK_INT < 33) {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<MapFragment.MapExtent>("key.savedinstancestate.main.mapExtent")
                } else {
                    bundle.getParcelable(
                        "key.savedinstancestate.main.mapExtent", MapFragment.MapExtent::class.java
                    )
                }
                if (mapExtent != null) {
                    // The centre is stored as JSON. A geometry that isn't a Point, or a missing
                    // extent, leaves the viewpoint untouched.
                    val point = Geometry.fromJson(mapExtent.centerJson) as? Point
                    if (point != null) {
                        mapView.setViewpoint(Viewpoint(point, mapExtent.scale, mapExtent.rotation))
                    }
                }
            }
        }

        viewModel.basemapDownloadOptions.observeEvent(viewLifecycleOwner) { args ->
            val navController = findNavController()
            // Checking that the current destination has this action means an event arriving while
            // the dialog is already shown is ignored.
            if (navController.currentDestination?.getAction(R.id.action_downloadMapArea_to_downloadBasemapDialog) != null) {
                val downloadBasemapViewModel: DownloadBasemapViewModel by activityViewModels()
                downloadBasemapViewModel.repository = args.referenceBasemap
                downloadBasemapViewModel.isConnected = args.checkDownloadOnCellularCallback
                downloadBasemapViewModel.onConfirm = args.downloadCompleteCallback
                // Cleared so that a cancel handler left on the shared view model by an earlier use
                // does not run.
                downloadBasemapViewModel.onCancel = null
                findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_downloadMapArea_to_downloadBasemapDialog))
            }
        }

        progressDialog = createProgressDialog()

        // When the sheet is already open, no listener is added and no viewpoint is restored here.
        if (!bottomSheetNavController.isSheetOpen) {
            bottomSheetNavController.addOpenListener(bottomSheetLayoutReadyListener)
        }

        binding.root.applyInsets()

        return binding.root
    }

    /**
     * The view models hold callbacks and selections beyond this fragment, so they are cleared
     * here. Reading mapAreaViewModel runs its lookup if it hasn't run yet.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapAreaViewModel.downloadMapAreaCallback = null
        viewModel.canceledSelectedLocalLayers = null
        viewModel.selectedLevels = null
        locationDisplay.removeAutoPanModeChangedListener(autoPanModeChangedListener)
    }

    override fun onDestroyView() {
        // Removed before the view goes, so an open event can't launch into a destroyed view's
        // scope.
        bottomSheetNavController.removeOpenListener(bottomSheetLayoutReadyListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setupBottomSheet()
        // Tied to the view lifecycle at RESUMED, the menu shows only while resumed and is removed
        // with the view. Other items return false so other providers can handle them.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.download_map_area, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    if (menuItem.itemId != R.id.bookmarks) return false
                    showSheetNavigation(R.navigation.bookmarks_navigation)
                    AnalyticsEvent.OfflineAreaBookmark.track()
                    return true
                }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED
        )
    }

    override fun onResume() {
        super.onResume()
        // The sheet opens on the area picker (its download button) until another page is shown.
        if (bottomSheetNavController.getCurrentDestinationId() == View.NO_ID) {
            openBottomSheetPage(R.navigation.map_area_picker_navigation)
        }
    }

    /**
     * Sheet state changes need no handling on this screen.
     */
    override fun onSheetStateChanged(i: Int) {}

    companion object {
        /** The request code the fragment's activity results use (read by DispatchingListener). */
        const val DEFAULT_CODE = 0
    }

    override fun onSheetHidden() {
        // Restores the viewpoint each time the sheet hides, launched in the view's scope like the
        // open listener.
        viewLifecycleOwner.lifecycleScope.launch { restoreViewpoint() }
    }

    private fun configureLocationDisplay() {
        locationDisplay.locationDataSource = sharedLocationDataSource()
        locationDisplay.isShowAccuracy = false
        locationDisplay.isShowPingAnimation = false
        // Starts asynchronously. The observers below are registered here, once per map layout,
        // instead of with the others in onCreateView.
        locationDisplay.startAsync()

        // distinctUntilChanged skips the redraw when an equal points value is emitted again.
        viewModel.mapMatchedPointsLoader.distinctUntilChanged().observe(viewLifecycleOwner) { points ->
            viewModel.displayMapMatchedPoints(mapView, points)
        }
        locationDisplay.addAutoPanModeChangedListener(autoPanModeChangedListener)
        viewModel.layerInitializationFailedEvent.observeEvent(viewLifecycleOwner) { messageId ->
            Snackbar.make(mapView, messageId, Snackbar.LENGTH_LONG).show()
        }
        viewModel.crashEvent.observeEvent(viewLifecycleOwner) {
            viewModel.reloadMap()
        }
    }

    private fun updateMapInsets() = mapView.run {
        // Both heights are measured pixels. For example, a 168 px toolbar with a 96 px banner
        // gives a 264 px top inset, which is converted to dp; the other sides stay 0.
        val viewInsetTop = mainToolbar.measuredHeight + toolbarBanner.measuredHeight
        setViewInsets(pxToDp(0), pxToDp(viewInsetTop), pxToDp(0), pxToDp(0))

        // The pending viewpoint is cleared before the display viewpoint is recomputed for the new
        // insets.
        viewModel.pendingViewpoint = null
        viewModel.updateDisplayViewpoint()
    }
}
