package com.esri.fieldmaps.profile.locationprofile

import com.esri.arcgisruntime.mapping.ArcGISMap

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
        if (fragment.viewModel.locationProfile?.extent == null) {
            // Use the extent of the map's initial viewpoint
            map.initialViewpoint?.let { viewpoint ->
                fragment.updateExtent(viewpoint.targetGeometry.extent)
            }
        }
    }
}
