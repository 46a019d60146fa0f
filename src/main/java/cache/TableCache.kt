package cache

import com.esri.arcgisruntime.data.FeatureTable

/** The feature tables made for searched sublayers, by their service URL, kept for later searches. */
class TableCache {
    val tables: MutableMap<String, FeatureTable> = HashMap()
}
