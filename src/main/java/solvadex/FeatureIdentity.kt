package solvadex

import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.tasks.geocode.LocatorTask
import java.util.UUID

/** The feature's global id: the attribute its table names as global id field, if any. */
val ArcGISFeature.globalId: UUID?
    get() {
        val field = (featureTable as? ArcGISFeatureTable)?.globalIdField
        if (field.isNullOrEmpty()) return null
        return when (val value = attributes[field]) {
            is UUID -> value
            is String -> runCatching { UUID.fromString(value.trim('{', '}')) }.getOrNull()
            else -> null
        }
    }

/** The address label of the first place the locator finds at [point], or null when it finds none. */
suspend fun LocatorTask.reverseGeocode(point: Point): String? =
    reverseGeocodeAsync(point).await().firstOrNull()?.label
