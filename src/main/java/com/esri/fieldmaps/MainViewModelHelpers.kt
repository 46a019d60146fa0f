package com.esri.fieldmaps

import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener
import com.esri.arcgisruntime.symbology.SimpleFillSymbol
import com.esri.arcgisruntime.symbology.SimpleLineSymbol
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol
import com.esri.arcgisruntime.symbology.Symbol
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

/** Something the user is doing on the map (sketching, measuring...) that owns the taps. */
interface InteractionHandler {
    fun cancel() {}
}

/** True while an interaction handler owns the map. */
class InteractionModeMapper : Function<InteractionHandler?, Boolean> {
    override fun apply(handler: InteractionHandler?): Boolean = handler != null
}

/** The symbols drawn for a sketch of each geometry type. */
object DefaultSymbolsInitializer : () -> Map<GeometryType, Symbol> {
    override fun invoke(): Map<GeometryType, Symbol> = mapOf(
        GeometryType.POINT to SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, android.graphics.Color.RED, 10f),
        GeometryType.POLYLINE to SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, android.graphics.Color.RED, 2f),
        GeometryType.POLYGON to SimpleFillSymbol(
            SimpleFillSymbol.Style.SOLID, 0x40FF0000,
            SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, android.graphics.Color.RED, 2f)
        )
    )
}

/** Adds each graphic the repository gains to the sketch overlay. */
class GraphicAddedCollector(private val viewModel: MainViewModel) : FlowCollector<Graphic> {
    override suspend fun emit(value: Graphic) {
        value.graphicsOverlay?.graphics?.remove(value)
        viewModel.sketchOverlay.graphics.add(value)
    }
}

/** Removes each graphic the repository loses from the sketch overlay. */
class GraphicRemovedCollector(private val viewModel: MainViewModel) : FlowCollector<Graphic> {
    override suspend fun emit(value: Graphic) {
        viewModel.sketchOverlay.graphics.remove(value)
    }
}

/** Counts the local store's pending edits; last holds the previous change. */
class LocalStoreCollector(private val viewModel: MainViewModel, private val last: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != last.element) {
            last.element = value
            Handler(Looper.getMainLooper()).post {
                viewModel._pendingEditCount.value = (viewModel._pendingEditCount.value ?: 0) + 1
            }
        }
    }
}

/** Forwards map screen interactions to the view model. */
class MainInteractionListener(val viewModel: MainViewModel) {
    fun onInteractionStarted(handler: InteractionHandler) {
        viewModel.interactionHandler.value = handler
    }

    fun onInteractionEnded() {
        viewModel.interactionHandler.value = null
    }
}

/** Keeps the floor picker in step with the map's viewpoint. */
class MapViewpointListener(val viewModel: MainViewModel, val view: MapView) : ViewpointChangedListener {
    override fun viewpointChanged(event: ViewpointChangedEvent?) {
        viewModel.updateFloorFilter(view)
    }
}

/** Shows the dropped pin: replaces the pin overlay's graphic. */
suspend fun AddDropPinGraphicCoroutine(viewModel: MainViewModel, graphic: Graphic) {
    viewModel.pinOverlay.graphics.clear()
    viewModel.pinOverlay.graphics.add(graphic)
}

/** Loads feature tables one after the other and tells whether any edit is running. */
class EditCoordinator {
    val isBusy = MutableStateFlow(false)

    val tableStates = HashMap<com.esri.arcgisruntime.data.FeatureTable, TableState>()

    fun add(loadable: Loadable) {
        loadable.loadAsync()
    }

    /** A table is blocked while it can't be edited (failed to load). */
    class TableState(val isBlocked: Boolean)
}

/** The accuracy, in meters, a location must reach to count as good. */
class AccuracyStore {
    val threshold = MutableStateFlow(5.0)
}

/** Whether compass navigation to a target is running. */
class NavigationState {
    val isNavigating = MutableStateFlow(false)
}

/** A track recording session: its status and its last error. */
class TrackerSession {
    val status = MutableLiveData<Any?>()
    val error = MutableLiveData<Throwable?>()
}
