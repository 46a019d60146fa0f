package com.esri.fieldmaps

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.map.MapViewModel
import com.esri.arcgisruntime.data.ArcGISFeature
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Activity-wide state of feature searches: featureFlow emits a feature that was deleted or
 * replaced (screens listing it drop it), mapInfo is the map searched in.
 */
class FeatureSearchViewModel(application: Application) : AndroidViewModel(application) {
    val featureFlow = MutableSharedFlow<ArcGISFeature?>(extraBufferCapacity = 1)

    @JvmField
    var mapInfo: MapViewModel.MapInfo? = null
}
