package editing

import com.esri.arcgisruntime.data.ArcGISFeatureTable

/**
 * The values last entered for each field of each table (the most recent last, at most three per
 * field), offered first among a field's contingent values. Kept for the app's lifetime.
 */
object ContingentCache {
    @JvmField
    val cache = LinkedHashMap<ArcGISFeatureTable, Map<String, List<Any>>>()

    /** The recent values of the field with this code in this table, or null when there are none. */
    @JvmStatic
    fun getRecentValues(fieldCode: String, table: ArcGISFeatureTable): List<Any>? = cache[table]?.get(fieldCode)
}
