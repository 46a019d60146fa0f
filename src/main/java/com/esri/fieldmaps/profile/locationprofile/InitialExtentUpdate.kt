package com.esri.fieldmaps.profile.locationprofile

import com.esri.arcgisruntime.mapping.ArcGISMap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Never overwrites an extent the location profile already has, and does nothing when the map has
 * no initial viewpoint.
 */
class InitialExtentUpdate(private val fragment: ExtentPickerFragment, private val map: ArcGISMap) {

    /**
     * Applies the extent of the map's initial viewpoint when the location profile has none.
     */
    suspend operator fun invoke() {
        // Continue only if the location profile has no extent yet.
        if (fragment.getExtentViewModel().locationProfile?.extent == null) {
            // Use the extent of the map's initial viewpoint
            map.initialViewpoint?.let { viewpoint ->
                suspendCoroutineUninterceptedOrReturn<Unit> { ExtentPickerFragment.applyExtent(fragment, viewpoint.targetGeometry.extent, it) }
            }
        }
    }
}
