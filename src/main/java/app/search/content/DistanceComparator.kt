package app.search.content

import androidx.collection.LruCache
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point

/**
 * Orders features by their distance to [location], nearest first; features without a geometry
 * come last. Distances are kept in [distances] so each feature's is worked out once.
 */
class DistanceComparator(
    private val distances: LruCache<Feature, Double>,
    private val location: Point,
) : Comparator<Feature> {
    private fun distance(feature: Feature): Double {
        distances.get(feature)?.let { return it }
        val geometry = feature.geometry
        val projected = geometry?.let {
            if (it.spatialReference != null && location.spatialReference != null && it.spatialReference != location.spatialReference) {
                GeometryEngine.project(it, location.spatialReference)
            } else it
        }
        val d = projected?.let { GeometryEngine.distanceBetween(location, it) } ?: Double.MAX_VALUE
        distances.put(feature, d)
        return d
    }

    override fun compare(a: Feature, b: Feature): Int = distance(a).compareTo(distance(b))
}
