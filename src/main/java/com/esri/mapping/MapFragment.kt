/*
 * Base fragment for map screens that ties a MapView to the fragment lifecycle, turns view-model
 * events into prompts, zooms and bottom-sheet navigation, and animates the actions bar. Subclasses
 * supply the view model and the sheet callbacks, and must assign mapView, bottomSheetNavController
 * and actionsBottomNavigationView before onViewCreated and setupBottomSheet read them. Sheet state
 * comes from an activity-scoped view model and decides whether the actions bar shows.
 * setActionsVisible uses actionsVisibilityState to skip repeated requests and replace animations
 * already running. On save, the camera's center, scale and rotation are stored as a parcelable
 * MapExtent.
 */
package com.esri.mapping

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.annotation.IdRes
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.dialog.AlertDialogData
import app.dialog.ButtonType
import app.dialog.host.BottomSheetHostViewModel
import app.dialog.host.PermissionHelper
import app.dialog.host.observeEvent
import app.location.AppGlobals
import app.map.MapViewModel
import app.map.PromptLocationOutsideExtentAction
import app.util.AppUtils
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.fieldmaps.beta.R
import com.esri.mapping.tools.compass.MapViewCompassButton
import com.esri.utilities.bottomsheet.BottomSheetFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import details.state.BaseDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.os.Parcel

/**
 * T fixes the view model type, so subclasses get a typed viewModel. The lateinit fields must be
 * assigned before super.onViewCreated, or reading them throws
 * UninitializedPropertyAccessException.
 */
abstract class MapFragment<T : MapViewModel> : Fragment() {

    lateinit var mapView: MapView
    lateinit var mainToolbar: Toolbar
    var compassButton: MapViewCompassButton? = null

    lateinit var actionsBottomNavigationView: BottomNavigationView
    lateinit var bottomSheetNavController: BottomSheetFragment.BottomSheetController

    /** The bottom sheet's controller, or null while the screen has no sheet yet. */
    fun bottomSheetControllerOrNull(): BottomSheetFragment.BottomSheetController? =
        if (::bottomSheetNavController.isInitialized) bottomSheetNavController else null

    @JvmField
    var actionBarDelegate: AlertDialog? = null

    @JvmField
    var appBarHelper: PopupMenu? = null
    /**
     * Non-null only while a show or hide animation runs, and then holds its target (View.VISIBLE
     * or View.GONE). Null means no animation is running.
     */
    var actionsVisibilityState: Int? = null
    /**
     * Kept so that a later call can cancel the animation that is still running.
     */
    var actionsAnimator: ViewPropertyAnimator? = null

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the MapExtent.
         */
        private const val SAVEDINSTANCESTATE_MAPEXTENT = "key.savedinstancestate.main.mapExtent"
    }

    @Keep
    data class MapExtent(val centerJson: String, val scale: Double, val rotation: Double) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The write order (center string, scale, rotation) must match the read order in
         * createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(centerJson)
            dest.writeDouble(scale)
            dest.writeDouble(rotation)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MapExtent> {
                override fun createFromParcel(source: Parcel) =
                    MapExtent(source.readString().orEmpty(), source.readDouble(), source.readDouble())

                override fun newArray(size: Int) = arrayOfNulls<MapExtent>(size)
            }
        }
    }

    abstract val viewModel: T

    /**
     * Built on first access and forwards each auto-pan event to onAutoPanModeChanged.
     */
    val autoPanModeChangedListener: LocationDisplay.AutoPanModeChangedListener by lazy {
        LocationDisplay.AutoPanModeChangedListener { event -> onAutoPanModeChanged(event) }
    }

    /**
     * View-model references to the map are cleared before the MapView is disposed, so the view
     * model, which outlives the view, holds no disposed map. mapView must not be used again until
     * it is reassigned.
     */
    override fun onDestroyView() {
        actionBarDelegate = null
        viewModel.apply {
            mapViewReference = null
            mapView2 = null
            locationVisible = null
        }
        mapView.graphicsOverlays.clear()
        mapView.dispose()
        super.onDestroyView()
    }

    override fun onPause() {
        // The map is paused only when the activity window still has focus. If focus is already
        // gone, the pause is skipped.
        if (requireActivity().hasWindowFocus()) {
            mapView.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.resume()
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        // The elvis return saves nothing when getMapExtent yields null, for example when there is
        // no map view yet.
        outState.putParcelable(SAVEDINSTANCESTATE_MAPEXTENT, getMapExtent() ?: return)
    }

    @SuppressLint("RestrictedApi")
    override fun onStart() {
        super.onStart()
        // Dismisses any popup menu left open when the fragment starts again.
        appBarHelper?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The location display's auto-pan mode changes reach onAutoPanModeChanged.
        mapView.locationDisplay.addAutoPanModeChangedListener(app.map.AutoPanModeListener(this))
        viewModel.alertLiveData.observeEvent(viewLifecycleOwner) { prompt ->
            AppUtils.showYesNoPrompt(this, prompt)
        }
        viewModel.outsideExtentLiveData.observeEvent(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            lifecycleScope.launch(Dispatchers.Main, block = PromptLocationOutsideExtentAction(this@MapFragment as MapFragment<MapViewModel>, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
        viewModel.zoomArgsLiveData.observeEvent(viewLifecycleOwner) { args ->
            viewLifecycleOwner.lifecycleScope.launch {
                // With awaitDefaultExpandedState the zoom waits until the sheet reports expanded.
                // Otherwise it runs at once.
                if (args.awaitDefaultExpandedState) {
                    bottomSheetNavController.awaitExpanded()
                }
                viewModel.zoomToGeoElement(args.element, args.zoomType)
            }
        }
    }

    abstract fun onSheetStateChanged(state: Int)

    abstract fun onSheetHidden()

    /**
     * The global listener is told first, then the mode is published. LiveData.value must be set on
     * the main thread.
     */
    open fun onAutoPanModeChanged(event: LocationDisplay.AutoPanModeChangedEvent) {
        val autoPanMode = event.autoPanMode
        AppGlobals.getAutoPanModeListener().onAutoPanModeChanged(event)
        viewModel.autoPanModeLiveData.value = autoPanMode
    }

    /**
     * Needs bottomSheetNavController assigned and a view lifecycle. The sheet model is shared
     * across the activity.
     */
    @SuppressLint("RestrictedApi")
    fun setupBottomSheet() {
        val sheetModel: BottomSheetHostViewModel by activityViewModels()
        // An expanded sheet wins, so a visibility request is applied only while the sheet is not
        // expanded.
        sheetModel.actionsVisibleLiveData.observe(viewLifecycleOwner) { visible ->
            if (sheetModel.sheetExpandedLiveData.value != true) setActionsVisible(visible)
        }
        // Visibility is actionsVisible && !expanded. For example, actions wanted and sheet
        // expanded gives hidden.
        sheetModel.sheetExpandedLiveData.observe(viewLifecycleOwner) { sheetExpanded ->
            setActionsVisible(sheetModel.actionsVisibleLiveData.value == true && !sheetExpanded)
        }
        sheetModel.sheetActionLiveData.observe(viewLifecycleOwner) { destinationId: Int ->
            toggleBottomSheetPage(destinationId)
        }
        // while the sheet slides, show the actions once it is pulled up far enough
        bottomSheetNavController.addSlideListener { _, slideOffset ->
            if (sheetModel.actionsVisibleLiveData.value == true && sheetModel.sheetExpandedLiveData.value != false) {
                setActionsVisible(slideOffset > 0.2
                        || sheetModel.collapseAllowedLiveData.value == false)
            }
        }
        bottomSheetNavController.addStateListener { state -> onSheetStateChanged(state) }
        bottomSheetNavController.addHideListener(object : BottomSheetFragment.HideListener {
            override fun onHidden() = onSheetHidden()
        })
        // A dismiss event collapses the sheet rather than hiding it.
        sheetModel.dismissEvents.observeEvent(viewLifecycleOwner) {
            bottomSheetNavController.collapseSheet()
        }
    }

    fun setActionsVisible(visible: Boolean) {
        // While animating, a request for the same target is dropped and an opposite one replaces
        // it. When idle, the call is skipped if the bar already sits fully at the target: visible
        // with alpha 1, or gone with alpha 0.
        if (actionsVisibilityState != null) { // animation is in progress...
            if (visible && actionsVisibilityState == View.VISIBLE) return // cancel / skip
            if (!visible && actionsVisibilityState == View.GONE) return // cancel / skip
            actionsVisibilityState = null // the running animation is replaced below
        } else if (visible && actionsBottomNavigationView.isVisible
            && actionsBottomNavigationView.alpha == 1f
        ) return // ...current state is visible...skip
        else if (!visible && actionsBottomNavigationView.isGone
            && actionsBottomNavigationView.alpha == 0f) return // ...current state is hidden...skip
        actionsAnimator?.cancel()
        // The target is recorded before animating, so calls made during the animation compare
        // against it.
        actionsVisibilityState = if (visible) View.VISIBLE else View.GONE // set visibility state first
        // Showing makes the view visible before the fade starts. Hiding sets GONE only when the
        // animation ends.
        if (visible) actionsBottomNavigationView.visibility = View.VISIBLE
        // Hiding slides the bar down by its full height. A bar 56 pixels tall ends at translationY
        // 56.
        val translation = actionsBottomNavigationView.height.toFloat()
        actionsAnimator = actionsBottomNavigationView.animate()
            .alpha(if (!visible) 0f else 1f) // fade out or fade in
            .translationY(if (!visible) translation else 0f) // slide out or slide in
            .setDuration(350)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // animation complete...if set to hide, set view as gone
                    if (!visible && actionsVisibilityState == View.GONE) {
                        actionsBottomNavigationView.visibility = View.GONE
                    }
                    actionsVisibilityState = null // allow state changes
                }
            })
    }

    /**
     * Returns null if the map view, the visible extent's center or the rotation is missing. The
     * center is stored as JSON.
     */
    fun getMapExtent(): MapExtent? {
        val mapScale = viewModel.getMapView()?.mapScale ?: return null
        val geometry = viewModel.visibleExtent?.center ?: return null
        val rotation = viewModel.getMapView()?.rotation?.toDouble() ?: return null
        return MapExtent(geometry.toJson(), mapScale, rotation)
    }

/** The progress dialog a map screen shows while it works (a download's preparation). */
    var progressDialog: android.app.Dialog? = null

    /** The alert a map screen shows, kept so it can be dismissed with the screen. */
    var alertDialog: android.app.Dialog? = null

    /** The view of the bottom sheet over the map. */
    fun getBottomSheet(): View = bottomSheetNavController.fragment.requireView()

    /** Gives the bottom sheet its peek height, the height it shows when collapsed. */
    fun applyPeekHeight() {
        bottomSheetNavController.setPeekHeight(resources.getDimension(R.dimen.popup_peek_height).toInt())
    }

    /** Shows the navigation graph [graphId] (a nested graph of the sheet) in the bottom sheet. */
    fun showSheetNavigation(graphId: Int) {
        bottomSheetNavController.navigateToDestination(graphId)
    }

    /** Moves the map back to where it opened (its saved or initial viewpoint), when it has one. */
    suspend fun restoreViewpoint() {
        // Returns without moving the map when the view model has no default viewpoint.
        val viewpoint = viewModel.defaultViewpoint ?: return
        solvadex.AsyncHelper.await(mapView.setViewpointAsync(viewpoint))
    }

        fun openBottomSheetPage(@IdRes destinationId: Int) {
        val detailsViewModel: BaseDetailsViewModel by activityViewModels()
        // The shared details view model gets this map's view model before the page opens.
        detailsViewModel.state = viewModel
        toggleBottomSheetPage(destinationId)
    }

    fun toggleBottomSheetPage(@IdRes destinationId: Int) {
        // If the requested page is already showing, the sheet is hidden. Otherwise the sheet
        // navigates to it. Selection, map state and temporary graphics are cleared in both cases.
        val isVisible = bottomSheetNavController.getCurrentDestinationId() == destinationId
        viewModel.clearSelection()
        with(viewModel) {
            resetMapState()
            temporaryGraphicsOverlay.graphics.clear()
        }
        if (!isVisible) bottomSheetNavController.navigateToDestination(destinationId)
        else bottomSheetNavController.hideSheet()
    }

    fun showLocationPermissionDenied() {
        val appName = AppUtils.getAppLabel(requireActivity())
        val title = resources.getString(R.string.location_access_denied_title)
        // The app label fills the placeholder in the message format.
        val message = String.format(
            resources.getString(R.string.location_access_denied_message_format), appName
        )
        val settings = resources.getString(R.string.settings)
        val cancel = resources.getString(R.string.cancel)
        // Only the positive button opens the app settings. Cancel just closes the prompt.
        val alertData = AlertDialogData(title, message, settings, cancel, false, false) { buttonType ->
            if (buttonType == ButtonType.Positive)
                PermissionHelper.openAppSettings()
        }
        AppUtils.showYesNoPrompt(this, alertData)
    }
}
