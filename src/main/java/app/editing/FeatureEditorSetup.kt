package app.editing

import androidx.lifecycle.MutableLiveData
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.geometry.Geometry

/** Where new features are collected into. */
sealed class FeatureEditorOptions {
    /** Features are added to this table. */
    data class TableSource(val table: ArcGISFeatureTable) : FeatureEditorOptions()

    /** Features are added to one of these tables. */
    data class Tables(val tables: List<ArcGISFeatureTable>) : FeatureEditorOptions()
}

/**
 * Prepares collecting a feature: the templates (feature sources) the user may pick from.
 * showPicker true always shows the picker; otherwise a single template is used directly.
 */
class FeatureEditorSetup(val owner: Any, val options: FeatureEditorOptions, val showPicker: Boolean) {
    val templates = MutableLiveData<List<FeatureSource>>()

    /** True when the first template may be used without showing the picker. */
    val canSkipPicker: Boolean get() = !showPicker && templates.value?.size == 1

    /** Builds the templates: one source per table of the options. */
    suspend fun loadTemplates() {
        val sources = when (options) {
            is FeatureEditorOptions.TableSource -> listOf(TableFeatureSource(options.table))
            is FeatureEditorOptions.Tables -> options.tables.map { TableFeatureSource(it) }
        }
        templates.postValue(sources)
    }

    /** A table as a feature source: its features are found by geometry. */
    class TableFeatureSource(private val table: ArcGISFeatureTable) : FeatureSource {
        override fun getFeatureTable(): ArcGISFeatureTable = table

        override fun findFeature(position: Geometry?): ArcGISFeature? = null

        override fun getName(): String = table.tableName ?: ""
    }
}
