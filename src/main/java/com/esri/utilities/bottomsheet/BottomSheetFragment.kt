/*
 * Hosts a navigation graph inside a Material bottom sheet and keeps the sheet's state, peek
 * height, hideability and visibility in BottomSheetViewModel LiveData, so they outlive the view.
 * Callers drive the sheet through BottomSheetController, whose methods mostly write view-model
 * values. Observers registered in onCreateView copy those values onto the BottomSheetBehavior, and
 * the behavior's callback writes the real state back, with a value check stopping the loop.
 * Listener lists on the fragment are notified from that callback and from the observers, and
 * internal one-shot listeners are put at the head of a list and remove themselves. Larger screens
 * open the sheet fully, other screens to half height.
 */
package com.esri.utilities.bottomsheet

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.esri.fieldmaps.beta.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import app.ui.binding.BottomSheetBaseBinding
import extensions.hasChild
import extensions.isTablet
import kotlinx.coroutines.suspendCancellableCoroutine
import bottomsheet.BottomSheetViewModel
import kotlin.coroutines.resume

/**
 * The controller and most methods read the lateinit views, behavior and nav host, so they throw
 * UninitializedPropertyAccessException if used before onCreateView has run.
 */
class BottomSheetFragment : Fragment() {
    /**
     * Set in onCreateView from the layout's container and swapped for a fresh instance by
     * replaceNavHost, so callers should read it each time rather than keep a reference.
     */
    lateinit var navHostFragment: NavHostFragment

    lateinit var bottomSheetContainerView: FragmentContainerView
    lateinit var bottomSheetBehaviorLayout: ConstraintLayout
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * The JVM getter is renamed so this delegated property does not clash with the public
     * getViewModel() method below.
     */
    @get:JvmName("sheetViewModel")
    private val viewModel: BottomSheetViewModel by viewModels()

    /**
     * Callers' entry point to the sheet: most methods only write view-model values, and the
     * observers in onCreateView turn those writes into behavior and listener effects.
     */
    inner class BottomSheetController {
        /** The sheet fragment this controller drives. */
        @JvmField
        val fragment: BottomSheetFragment = this@BottomSheetFragment

        /** The sheet fragment, under the name the measure screen uses. */
        val sheet: BottomSheetFragment get() = this@BottomSheetFragment

        /** The sheet fragment this controller drives. */
        fun getBottomSheetFragment(): BottomSheetFragment = this@BottomSheetFragment

        /** The sheet fragment itself (the same as getBottomSheetFragment). */
        fun getFragment(): BottomSheetFragment = this@BottomSheetFragment

        /** Closes the sheet (hides it). */
        fun closeSheet(@Suppress("UNUSED_PARAMETER") animate: Boolean) = hideSheet()

        // Returns -1 when no destination was ever stored; because hideSheet stores View.NO_ID, a
        // hidden sheet reads as -1 too.
        fun getCurrentDestinationId(): Int {
            return viewModel.currentDestinationId.value ?: -1
        }

        // Returns the inner host's current destination rather than a controller, and is null while
        // that controller has no graph.
        fun getNavController(): NavDestination? {
            return navHostFragment.navController.currentDestination
        }

        // Scales the sheet layout's full height by the behavior's ratio and truncates, e.g. 1000
        // px at 0.5 gives 500, and 1001 px at 0.33 gives 330.
        fun getHalfExpandedHeight(): Int {
            val height = bottomSheetBehaviorLayout.height.toFloat() * bottomSheetBehavior.halfExpandedRatio
            return height.toInt()
        }

        // getGlobalVisibleRect reports false when no part of the layout is on screen, so a sheet
        // that is fully off screen yields 0.
        fun getVisibleHeight(): Int {
            val rect = Rect()
            if (bottomSheetBehaviorLayout.getGlobalVisibleRect(rect)) {
                return rect.height()
            }
            return 0
        }

        // Calls that hasChild rejects are ignored with no error; otherwise the default peek height
        // is reapplied, unless this is a restored navigation, before navigating.
        fun navigateTo(destination: NavDirections, restored: Boolean) {
            val childNavController = navHostFragment.navController
            if (childNavController.hasChild(destination)) {
                if (restored.not()) applyPeekHeight()
                navHostFragment.navController.navigate(destination)
            }
        }

        // The peek height is reapplied only when something was actually popped; otherwise nothing
        // changes and false is returned.
        fun popBackStackTo(destinationId: Int, inclusive: Boolean): Boolean {
            if (navHostFragment.navController.popBackStack(destinationId, inclusive)) {
                applyPeekHeight()
                return true
            }
            return false
        }

        // The !! throws if sheetState has never been given a value.
        fun getSheetState(): Int {
            return viewModel.sheetState.value!!
        }

        // A snapshot taken at call time; it does not follow later width, ratio or direction
        // changes.
        fun getInsets(): BottomSheetInsets {
            val isRtl = ViewCompat.getLayoutDirection(bottomSheetContainerView) == ViewCompat.LAYOUT_DIRECTION_RTL
            return BottomSheetInsets(
                bottomSheetContainerView.width,
                bottomSheetBehavior.halfExpandedRatio,
                isRtl,
            )
        }

        // Returns false only for a hidden sheet. A phone sheet that is EXPANDED goes through
        // collapseSheet to HALF_EXPANDED, and only if gestures are on; true is still returned when
        // that gate blocks the move.
        private fun dispatchBack(inclusive: Boolean): Boolean {
            if (isSheetVisible()) {
                if (inclusive || isLargeScreen()) {
                    hideSheet()
                } else if (viewModel.sheetState.value == STATE_EXPANDED) {
                    collapseSheet()
                } else {
                    hideSheet()
                }
                return true
            }
            return false
        }

        // Pages inside the sheet are popped before the sheet itself moves, and this happens only
        // when there is a previous entry, so the graph's start page is never popped here.
        fun onBackPressed(inclusive: Boolean): Boolean {
            val childNavController = navHostFragment.navController
            if (childNavController.previousBackStackEntry != null) {
                if (childNavController.popBackStack()) {
                    applyPeekHeight()
                    return true
                }
            }
            return dispatchBack(inclusive)
        }

        // Gates cycleSheetState and the collapse and expand helpers whose animate flag is false.
        fun setGestureEnabled(gestureEnabled: Boolean) {
            viewModel.gestureEnabled.value = gestureEnabled
        }

        // Duplicates are skipped and the listener goes at the end, after the one-shot internal
        // listeners that are put at index ZERO.
        fun addStateListener(listener: StateChangeListener) {
            if (stateChangedListeners.contains(listener).not()) {
                stateChangedListeners.add(listener)
            }
        }

        fun removeStateListener(listener: StateChangeListener) {
            stateChangedListeners.remove(listener)
        }

        fun addSlideListener(listener: SlideListener) {
            if (slideListeners.contains(listener).not()) {
                slideListeners.add(listener)
            }
        }

        /** [listener] is told each time the sheet is hidden. */
        fun addHideListener(listener: HideListener) {
            // Duplicates are skipped; these listeners are the ones notifyDismissed calls.
            if (dismissListeners.contains(listener).not()) {
                dismissListeners.add(listener)
            }
        }

        fun removeHideListener(listener: HideListener) {
            dismissListeners.remove(listener)
        }

        /** True while the sheet is shown (not hidden). */
        val isSheetOpen: Boolean get() = viewModel.sheetShown.value == true

        /** [listener] is told when the sheet's view is created, and again each time it is. */
        fun addOpenListener(listener: OpenListener) {
            // Duplicates are skipped; the list is run at the end of each onCreateView.
            if (createListeners.contains(listener).not()) {
                createListeners.add(listener)
            }
        }

        fun removeOpenListener(listener: OpenListener) {
            createListeners.remove(listener)
        }

        // The target state depends on screen size: EXPANDED on a large screen, HALF_EXPANDED
        // otherwise. If the behavior is already there, the call returns at once; otherwise it
        // suspends until the callback reports that state.
        suspend fun awaitExpanded() {
            suspendCancellableCoroutine<Unit> { continuation ->
                if (bottomSheetBehavior.state == if (isLargeScreen()) STATE_EXPANDED else STATE_HALF_EXPANDED) {
                    continuation.resume(Unit)
                } else {
                    val listener = object : StateChangeListener {
                        override fun onStateChanged(newState: Int) {
                            if (newState == if (isLargeScreen()) STATE_EXPANDED else STATE_HALF_EXPANDED) {
                                // The listener removes itself before resuming so that a later
                                // matching state cannot resume the continuation a second time,
                                // which would throw.
                                stateChangedListeners.remove(this)
                                continuation.resume(Unit)
                            }
                        }
                    }
                    controller.addStateListener(listener)
                    // Cancellation also removes the listener, so an abandoned wait leaves nothing
                    // in the list.
                    continuation.invokeOnCancellation {
                        stateChangedListeners.remove(listener)
                    }
                }
            }
        }

        // Large screens toggle between EXPANDED and COLLAPSED; other screens go from EXPANDED or
        // COLLAPSED to HALF_EXPANDED. HALF_EXPANDED goes to EXPANDED on both. Dragging, settling
        // or a null state returns false, as does a hidden sheet or disabled gestures.
        fun cycleSheetState(): Boolean {
            if (isSheetVisible() && viewModel.gestureEnabled.value == true) {
                val state = viewModel.sheetState.value
                if (state == BottomSheetBehavior.STATE_EXPANDED && isLargeScreen()) {
                    viewModel.sheetState.value = BottomSheetBehavior.STATE_COLLAPSED
                } else if (state == BottomSheetBehavior.STATE_EXPANDED && isLargeScreen().not()) {
                    viewModel.sheetState.value = BottomSheetBehavior.STATE_HALF_EXPANDED
                } else if (state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    viewModel.sheetState.value = BottomSheetBehavior.STATE_EXPANDED
                } else if (state == BottomSheetBehavior.STATE_COLLAPSED && isLargeScreen()) {
                    viewModel.sheetState.value = BottomSheetBehavior.STATE_EXPANDED
                } else if (state == BottomSheetBehavior.STATE_COLLAPSED && isLargeScreen().not()) {
                    viewModel.sheetState.value = BottomSheetBehavior.STATE_HALF_EXPANDED
                } else {
                    return false
                }
                return true
            }
            return false
        }

        // The peekHeight observer in onCreateView copies this onto the behavior.
        fun setPeekHeight(peekHeight: Int) {
            viewModel.peekHeight.value = peekHeight
        }

        // A change fires expandListeners when this becomes true and hideListeners when it becomes
        // false.
        fun setOverlayVisible(visible: Boolean) {
            viewModel.overlayVisible.value = visible
        }

        // Ignored unless the view is at least STARTED. Each call puts a new SlideDownListener at
        // the head of the slide list, plus a ReopenListener when the sheet is hidden and gestures
        // are on.
        fun navigateToDestination(navDestinationId: Int) {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                if (isSheetVisible().not() && viewModel.gestureEnabled.value == true) {
                    stateChangedListeners.add(ZERO, ReopenListener())
                }
                slideListeners.add(ZERO, SlideDownListener())
                applyPeekHeight()
                // A hidden sheet is done with its pages: the graph starts afresh on a new host, and the
                // sheet is asked up to its size-dependent open state (nothing else moves it out of
                // hidden: the listeners above only follow a slide).
                if (isSheetVisible().not()) {
                    // On a hidden sheet a new id gets a fresh host here and the same id gets one
                    // at the next check, so either way the host is replaced exactly once.
                    // expandOrHalfExpand(true) then opens the sheet without the gesture check.
                    if (viewModel.currentDestinationId.value != navDestinationId) replaceNavHost()
                    expandOrHalfExpand(true)
                }
                // For a visible sheet, asking for the id already shown replaces the host so the
                // graph restarts from scratch (e.g. current 5, asked 5); a different id (asked 7)
                // reuses the existing host.
                if (viewModel.currentDestinationId.value == navDestinationId) {
                    replaceNavHost()
                }
                val navController = navHostFragment.navController
                // The graph is installed with no start arguments, so the sheet opens on the
                // graph's start destination.
                navController.setGraph(navController.navInflater.inflate(navDestinationId), null)
                // Stored so that a recreated view can reinflate the same graph and later calls can
                // compare against it.
                viewModel.currentDestinationId.value = navDestinationId
            }
        }

        // Ignored before STARTED and for an already hidden sheet. Clearing the destination to
        // NO_ID makes the next navigateToDestination on a hidden sheet build a fresh host.
        fun hideSheet() {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                if (isSheetVisible()) {
                    // Registered before the state write so it is already in the list when the
                    // behavior reports HIDDEN.
                    stateChangedListeners.add(ZERO, ClosePanelListener())
                    viewModel.sheetState.value = STATE_HIDDEN
                    viewModel.currentDestinationId.value = View.NO_ID
                }
            }
        }

        // Moves to the size-dependent open state (HALF_EXPANDED on smaller screens, EXPANDED on
        // large ones) and only while visible with gestures on; collapseIfAllowed is the method
        // that sets STATE_COLLAPSED.
        fun collapseSheet() {
            expandOrHalfExpand(false)
        }

        // Passes false, so the visibility and gesture gate applies.
        fun expandSheet() {
            this@BottomSheetFragment.expandSheet(false)
        }
    }

    data class BottomSheetInsets(
        val width: Int,
        val halfExpandedRatio: Float,
        val isRTL: Boolean,
    )

    /**
     * A single controller per fragment, exposed as a plain field for Java callers.
     */
    @JvmField
    val controller = BottomSheetController()

    /**
     * BottomSheetBehavior reports a slide offset of 0 at the collapsed (peek) position, so
     * reaching the peek moves the sheet on to its open state once. The listener removes itself
     * first.
     */
    private inner class SlideDownListener : SlideListener {
        override fun onSlide(container: View, slideOffset: Float) {
            if (slideOffset == 0F) {
                slideListeners.remove(this)
                controller.collapseSheet()
            }
        }
    }

    /**
     * Re-enables gestures once the sheet reaches either open state, then removes itself.
     */
    private inner class ReopenListener : StateChangeListener {
        override fun onStateChanged(newState: Int) {
            if (newState == STATE_EXPANDED || newState == STATE_HALF_EXPANDED) {
                stateChangedListeners.remove(this)
                controller.setGestureEnabled(true)
            }
        }
    }

    /**
     * On the first HIDDEN report it resets peekHeightValue, which applyPeekHeight had set to 0, to
     * PEEK_HEIGHT_AUTO, then removes itself. This value is separate from peekHeight, which drives
     * the behavior.
     */
    private inner class ClosePanelListener : StateChangeListener {
        override fun onStateChanged(newState: Int) {
            if (newState == STATE_HIDDEN) {
                stateChangedListeners.remove(this)
                viewModel.peekHeightValue.value = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            }
        }
    }

    /**
     * The real state is written to the view model before listeners run, so the sheetState observer
     * sees an equal value and does not push it back. Iterating a copy lets one-shot listeners
     * remove themselves mid-loop.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(container: View, newState: Int) {
            viewModel.sheetState.value = newState
            stateChangedListeners.toList().forEach { listener ->
                listener.onStateChanged(newState)
            }
            // Set after the state listeners, so shown and dismissed notifications follow the state
            // ones.
            viewModel.sheetShown.value = newState != STATE_HIDDEN
        }

        override fun onSlide(container: View, slideOffset: Float) {
            slideListeners.toList().forEach { listener ->
                listener.onSlide(container, slideOffset)
            }
        }
    }

    /**
     * Each page change asks the sheet layout to measure and lay out again for the new content.
     */
    private val navDestinationListener = NavController.OnDestinationChangedListener { _, _, _ ->
        bottomSheetBehaviorLayout.requestLayout()
    }

    /**
     * The old controller is read first because the field is reassigned inside the transaction
     * block.
     */
    private fun replaceNavHost() {
        val oldNavController = navHostFragment.navController
        childFragmentManager.beginTransaction().apply {
            navHostFragment = NavHostFragment()
            replace(R.id.bottom_sheet_container_view, navHostFragment)
            // commitNow runs the replacement at once, so the new host's navController can be used
            // on the next line.
            commitNow()
        }
        val newNavController = navHostFragment.navController
        oldNavController.removeOnDestinationChangedListener(navDestinationListener)
        // Moving the destination listener keeps exactly one host wired to it.
        newNavController.addOnDestinationChangedListener(navDestinationListener)
    }

    interface ActionListener {
        fun onAction()
    }

    interface OpenListener {
        fun onOpen()
    }

    interface ShowListener {
        fun onShown()
    }

    fun interface StateChangeListener {
        fun onStateChanged(newState: Int)
    }

    fun interface SlideListener {
        fun onSlide(container: View, slideOffset: Float)
    }

    interface DismissListener {
        fun onDismissed()
    }

    interface HideListener {
        fun onHidden()
    }

    /**
     * Told onShown each time overlayVisible changes to true.
     */
    val expandListeners = mutableListOf<ShowListener>()
    /**
     * Told onDismissed each time overlayVisible changes to false.
     */
    val hideListeners = mutableListOf<DismissListener>()
    val stateChangedListeners = mutableListOf<StateChangeListener>()
    /**
     * Told onHidden through notifyDismissed, when sheetShown turns false or sheetEvents turns
     * true.
     */
    val dismissListeners = mutableListOf<HideListener>()
    /**
     * One-shot: the list is cleared right after it is notified that sheetShown turned true.
     */
    val shownListeners = mutableListOf<ShowListener>()
    val slideListeners = mutableListOf<SlideListener>()
    val createListeners = mutableListOf<OpenListener>()
    val destroyListeners = mutableListOf<DismissListener>()

    /**
     * Order matters: the behavior and nav host must exist before the observers, which write to
     * them, are registered, and the create listeners run last on a fully wired view.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding follows the view lifecycle, so its LiveData bindings stop when the view is
        // destroyed.
        val binding: BottomSheetBaseBinding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_fragment, parent, false, null)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        bottomSheetBehaviorLayout = binding.constraintLayout
        bottomSheetContainerView = binding.containerView

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetBehaviorLayout)
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        // The cast throws if the container holds no NavHostFragment.
        val containerFragment = childFragmentManager.findFragmentById(R.id.bottom_sheet_container_view) as NavHostFragment
        navHostFragment = containerFragment
        navHostFragment.navController.addOnDestinationChangedListener(navDestinationListener)

        // On recreation the stored graph is reinflated into the child host; NO_ID, stored by
        // hideSheet, is skipped so a hidden sheet stays without a graph.
        if (savedInstanceState != null && viewModel.currentDestinationId.value != null) {
            viewModel.currentDestinationId.value?.let {
                if (it != View.NO_ID) {
                    val navController = navHostFragment.navController
                    navController.setGraph(navController.navInflater.inflate(it), null)
                }
            }
        }

        viewModel.overlayVisible.distinctUntilChanged().observe(viewLifecycleOwner) {
            if (it) {
                expandListeners.toList().forEach { listener ->
                    listener.onShown()
                }
            } else {
                hideListeners.toList().forEach { listener ->
                    listener.onDismissed()
                }
            }
        }

        // Because of distinctUntilChanged, a run of true values notifies only once until the value
        // changes.
        viewModel.sheetEvents.distinctUntilChanged().observe(viewLifecycleOwner) { dismissed ->
            if (dismissed == true) {
                notifyDismissed(false)
            }
        }

        viewModel.peekHeight.distinctUntilChanged().observe(viewLifecycleOwner) {
            bottomSheetBehavior.peekHeight = it
        }

        viewModel.sheetShown.distinctUntilChanged().observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                shownListeners.toList().forEach { listener ->
                    listener.onShown()
                }
                shownListeners.clear()
            } else {
                notifyDismissed(false)
            }
        }

        viewModel.hideable.distinctUntilChanged().observe(viewLifecycleOwner) {
            bottomSheetBehavior.isHideable = it
        }

        // The equality check stops the state the callback just mirrored from being set on the
        // behavior again.
        viewModel.sheetState.distinctUntilChanged().observe(viewLifecycleOwner) {
            if (bottomSheetBehavior.state != it) bottomSheetBehavior.state = it
        }

        // Runs on every view creation, so a listener is told again after each recreation.
        createListeners.toList().forEach { listener ->
            listener.onOpen()
        }

        return binding.root
    }

    /**
     * The callback and destination listener belong to this view's behavior and host, while the
     * fragment and its lists can outlive the view.
     */
    override fun onDestroyView() {
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
        navHostFragment.navController.removeOnDestinationChangedListener(navDestinationListener)
        super.onDestroyView()
    }

    /**
     * This runs after onCreateView, so the behavior exists and the stored state can be applied
     * directly. The !! calls throw if hideable or sheetState were never set.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (viewModel.restored.not()) {
            bottomSheetBehavior.isHideable = viewModel.hideable.value!!
            bottomSheetBehavior.state = viewModel.sheetState.value!!
        } else if (isSheetVisible()) {
            // After a restore, a stored open state that does not fit the current screen size
            // (EXPANDED on a smaller screen, HALF_EXPANDED on a large one) is mapped to the right
            // open state, as is a stored dragging or settling state.
            if (viewModel.sheetState.value == STATE_EXPANDED && isLargeScreen().not() ||
                viewModel.sheetState.value == STATE_HALF_EXPANDED && isLargeScreen() ||
                viewModel.sheetState.value == BottomSheetBehavior.STATE_DRAGGING ||
                viewModel.sheetState.value == BottomSheetBehavior.STATE_SETTLING
            ) {
                expandOrHalfExpand(true)
            } else {
                bottomSheetBehavior.state = viewModel.sheetState.value!!
            }
        } else {
            bottomSheetBehavior.state = viewModel.sheetState.value!!
        }
    }

    // The view model outlives the view, so its saved sheet state is reused on restore.
    override fun onSaveInstanceState(outState: Bundle) {
        // onViewStateRestored reads this flag to choose the remapping branch rather than applying
        // the stored values unchanged.
        viewModel.restored = true
    }

    companion object {
        /**
         * Index at which the one-shot internal listeners are put, so they run before caller-added
         * ones.
         */
        const val ZERO = 0
        /**
         * The flag is not read; every HideListener is called from a copy of the list, so a
         * listener may remove itself during the call.
         */
        fun BottomSheetFragment.notifyDismissed(isTransitionFinished: Boolean) {
            dismissListeners.toList().forEach { listener ->
                listener.onHidden()
            }
        }
    }

    /**
     * When animate is true the visibility and gesture checks are skipped, so this can even move a
     * hidden sheet.
     */
    fun collapseIfAllowed(animate: Boolean) {
        if (animate || (isSheetVisible() && viewModel.gestureEnabled.value == true)) {
            viewModel.sheetState.value = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * With animate true this also opens a hidden sheet, as navigateToDestination and the restore
     * path rely on; with false it does nothing on a hidden sheet or with gestures off.
     */
    fun expandOrHalfExpand(animate: Boolean) {
        if (animate || (isSheetVisible() && viewModel.gestureEnabled.value == true)) {
            viewModel.sheetState.value = if (isLargeScreen()) {
                BottomSheetBehavior.STATE_EXPANDED
            } else {
                BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
    }

    /**
     * Unlike expandOrHalfExpand, this sets EXPANDED on every screen size.
     */
    fun expandSheet(animate: Boolean) {
        if (animate || (isSheetVisible() && viewModel.gestureEnabled.value == true)) {
            viewModel.sheetState.value = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun getController(): BottomSheetController {
        return controller
    }

    fun getViewModel(): BottomSheetViewModel {
        return viewModel
    }

    /**
     * The dimension is truncated to whole pixels. Each write triggers its observer: the peek
     * height goes to the behavior, overlayVisible true fires expandListeners if it changed, and
     * sheetShown true fires and clears shownListeners, even before the behavior leaves HIDDEN.
     */
    fun applyPeekHeight() {
        val peekHeight = resources.getDimension(R.dimen.bottom_sheet_peek_height_default).toInt()
        controller.setPeekHeight(peekHeight)
        viewModel.peekHeightValue.value = 0
        controller.setOverlayVisible(true)
        controller.setGestureEnabled(true)
        viewModel.sheetShown.value = true
    }

    /**
     * Any state other than HIDDEN counts, including COLLAPSED, dragging, settling and a state
     * never set (null).
     */
    fun isSheetVisible(): Boolean {
        return viewModel.sheetState.value != STATE_HIDDEN
    }

    /**
     * Chooses between EXPANDED and HALF_EXPANDED as the open state across the whole class.
     */
    fun isLargeScreen(): Boolean {
        return resources.isTablet()
    }
}
