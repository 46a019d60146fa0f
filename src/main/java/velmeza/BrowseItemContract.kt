package velmeza

import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.FieldGroup

/**
 * The contingent values of one field of a feature being edited (AttributePopupField.helper): the
 * table holding the contingent values definition, the feature, the field's name, the field groups
 * it takes part in, and the values found so far (cleared when the field's type changes).
 */
class BrowseItemContract(
    @JvmField val table: ArcGISFeatureTable,
    @JvmField val feature: ArcGISFeature,
    @JvmField val codedName: String,
    @JvmField val fieldGroups: List<FieldGroup>
) {
    @JvmField var values: MutableMap<Any, Any> = mutableMapOf()
}
