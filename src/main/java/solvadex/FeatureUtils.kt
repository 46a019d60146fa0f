package solvadex

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.mapping.popup.PopupDefinition
import java.util.Calendar

/** What the app reads from a feature: its popup definition, object id, edit time and keys. */
object FeatureUtils {

    /** The popup definition of the feature's layer, or else of its table; null when neither has one. */
    @JvmStatic
    fun getPopupDefinition(feature: Feature): PopupDefinition? {
        val table = feature.featureTable ?: return null
        return (table.layer as? com.esri.arcgisruntime.layers.FeatureLayer)?.popupDefinition ?: table.popupDefinition
    }

    /** The object id of the feature; null for a feature of another kind of table or one not yet added. */
    @JvmStatic
    fun getObjectId(feature: Feature): Long? {
        val table = feature.featureTable as? ArcGISFeatureTable ?: return null
        return (feature.attributes[table.objectIdField] as? Number)?.toLong()
    }

    @JvmStatic
    fun getObjectIdOrNull(feature: Feature?): Long? = feature?.let { getObjectId(it) }

    /** Two features are the same when they are in the same table with the same object id. */
    @JvmStatic
    fun isSameFeature(first: Feature?, second: Feature?): Boolean {
        if (first === second) return true
        if (first == null || second == null) return false
        val id = getObjectId(first) ?: return false
        return first.featureTable === second.featureTable && id == getObjectId(second)
    }

    /** A feature of a table without geometry (a stand-alone table's row). */
    @JvmStatic
    fun isNonSpatial(feature: Feature): Boolean = feature.featureTable?.hasGeometry() == false

    /** True when the feature has a value in the key field of the relationship. */
    @JvmStatic
    fun hasRelatedKey(feature: Feature, relationship: RelationshipInfo): Boolean =
        feature.attributes[relationship.keyField] != null

    /** When the feature was last edited, from the table's edit date field; null when unknown. */
    @JvmStatic
    fun getLastEditedCalendar(feature: Feature): Calendar? {
        val table = feature.featureTable as? ArcGISFeatureTable ?: return null
        val field = table.layerInfo?.editFieldsInfo?.editDateField ?: return null
        return when (val value = feature.attributes[field]) {
            is Calendar -> value
            is Number -> Calendar.getInstance().apply { timeInMillis = value.toLong() }
            else -> null
        }
    }

    /** Features sort by last edit time (milliseconds); null when unknown. */
    @JvmStatic
    fun getSortKey(feature: Feature): Long? = getLastEditedCalendar(feature)?.timeInMillis
}
