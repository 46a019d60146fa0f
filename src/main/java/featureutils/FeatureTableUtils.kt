package featureutils

import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.geometry.Geometry

/** The table's own names of the given lower-case field names, keyed by the lower-case name. */
fun FeatureTable.fieldNamesFor(names: Set<String>): Map<String, String> =
    fields.filter { it.name.lowercase() in names }.associate { it.name.lowercase() to it.name }

/** True when the feature has a geometry whose spatial reference differs from its table's. */
fun ArcGISFeature.shouldProjectGeometry(): Boolean {
    val geometry: Geometry = geometry ?: return false
    val tableReference = featureTable?.spatialReference ?: return false
    return geometry.spatialReference != null && geometry.spatialReference != tableReference
}
