package com.esri.offline

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the map does when collection of a point feature starts (the map settings' point extraction
 * mode): center on the location and add the point there, only center, or leave the map as it is.
 */
@Serializable
enum class AutomaticCollectionMode {
    @SerialName("center-and-add-point")
    CenterAndAddPoint,

    @SerialName("center-only")
    CenterOnly,

    @SerialName("no-changes")
    NoChanges
}
