package app.editing

import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.FeatureTemplate
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.layers.FeatureLayer

/**
 * A feature template of [table] (one of its feature types' templates, or its own), as the template
 * picker lists it. A template stands for features still to be collected, so no feature is found
 * by position.
 */
class TableFeatureTemplate(@JvmField val template: FeatureTemplate, private val table: ArcGISFeatureTable) : FeatureSource {
    override fun getFeatureTable(): ArcGISFeatureTable = table

    override fun getName(): String = template.name

    override fun findFeature(position: Geometry?): ArcGISFeature? = null
}

/**
 * The templates the picker offers from [layers], by layer: each layer's table must match
 * [filter] (its table, its geometry type, or any); with [useIsAllowed] only tables that can take
 * new features count, and templates of the others are reported as unusable.
 */
class TemplateAttachmentLoader(
    loader: SectionLoader,
    filter: TemplateSource,
    layers: List<FeatureLayer>,
    useIsAllowed: Boolean,
    allowCreate: Boolean
) {
    @JvmField val layerFeatureTemplates: List<LayerFeatureTemplates>
    @JvmField var hasUnusableFeaturesTemplates = false

    init {
        val result = ArrayList<LayerFeatureTemplates>()
        for (layer in layers) {
            val table = layer.featureTable as? ArcGISFeatureTable ?: continue
            val matches = when (filter) {
                is TemplateSource.TableSource -> filter.table == table
                is TemplateSource.GeometrySource -> filter.geometryType == table.geometryType
                else -> true
            }
            if (!matches) {
                continue
            }
            val templates = loader.featureTemplates(table)
            if ((useIsAllowed || allowCreate) && !table.canAdd()) {
                hasUnusableFeaturesTemplates = hasUnusableFeaturesTemplates || templates.isNotEmpty()
                continue
            }
            if (templates.isNotEmpty()) {
                result.add(LayerFeatureTemplates(layer.name, templates))
            }
        }
        layerFeatureTemplates = result
    }
}

/** The template picker being shown, if any. */
object TemplatePickerHolder {
    @JvmField var current: FeatureTemplatePickerViewModel? = null
}
