package com.esri.fieldmaps

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.mapping.view.Graphic

// Values the map screen's one-shot events and states carry (MainViewModel).

/** Asks the user to confirm an action; onConfirm runs when they do. */
class ConfirmAction(val title: String, val message: String, val onConfirm: () -> Unit)

/** A short message shown over the map. */
data class MapMessage(val message: String)

/** Asks the screen to open a feature. */
data class FeatureRequest(val feature: Feature)

/** Asks the map to zoom to a geometry, at a scale when one is given. */
data class ZoomRequest(val geometry: Geometry, val scale: Double? = null)

/** Asks the screen to show a view by its navigation id. */
data class ViewRequest(val destinationId: Int)

/** Features selected on the map. */
data class FeatureSelection(val features: List<Feature>)

/** Asks the screen to navigate to a destination. */
data class NavigationRequest(val destinationId: Int)

/** What the map screen shows: whether a map is loaded and whether it is busy. */
data class MainUiState(val isMapLoaded: Boolean = false, val isBusy: Boolean = false)

/** The markup layer new markup is added to. */
data class MarkupLayerSelection(val layerName: String?)

/** A layer picked in the layer list. */
data class LayerSelection(val layer: Layer)

/** Asks the screen to collect a feature into a layer, from a template when one is named. */
data class CollectRequest(val layerId: String, val templateId: String?)

/** A status message over the map, with an optional progress indicator. */
class StatusMessage(val application: Application) {
    val text = MutableLiveData<String?>()
    val showProgress = MutableLiveData(false)
    val isVisible = MutableLiveData(false)
}

/** An edit in progress: active until it is saved or discarded; feature is null while none is picked. */
class EditSession(var feature: Feature? = null) {
    var isActive = false
}

/** The popups open on the map screen. */
class PopupState {
    val history = MutableLiveData<popupui.PopupHistory?>()
}

/** The graphic a popup was opened for, with its previous popups. */
class PreviousPopupAdapter(val graphic: Graphic?, val history: popupui.PopupHistory?)

/** How sharing a markup layer as a portal item ended (MarkupPortalItemShare posts exactly one). */
sealed class MarkupShareStatus {
    class SaveError(val exception: Exception) : MarkupShareStatus()
    class ShareError(val exception: Exception) : MarkupShareStatus()
    class GroupShareError(val exception: Exception) : MarkupShareStatus()
    object Success : MarkupShareStatus()
}
