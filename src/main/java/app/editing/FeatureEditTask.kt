package app.editing

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.dialog.host.Result
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureEditResult
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.fieldmaps.MainViewModel
import com.esri.mapping.tools.location.VertexMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import velmeza.FeatureEditor

/**
 * One edit of a feature from the map: whether it is created, modified or deleted, the form editor
 * of the feature, the GNSS metadata of the sketch's vertices, and the steps that save or drop it.
 */
class FeatureEditTask(
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope,
    @JvmField val mainViewModel: MainViewModel
) {
    enum class EditAction { Create, Modify, Delete }

    @JvmField var action = EditAction.Modify

    /** True while the edit is being saved or deleted. */
    @JvmField val inProgress = MutableLiveData(false)

    @JvmField var feature: ArcGISFeature? = null

    @JvmField var featureEditor: FeatureEditor? = null

    /** GNSS metadata of the vertices added in this edit. */
    @JvmField var vertexMetadata: MutableList<VertexMetadata> = ArrayList()

    /** GNSS metadata the feature's vertices had before this edit (its stored metadata). */
    @JvmField var partMetadata: MutableList<VertexMetadata> = ArrayList()

    /** Metadata an undo took away, for redo. */
    @JvmField var redoVertexMetadata: List<VertexMetadata> = emptyList()

    /** Hashes of vertices removed in this edit, whose stored metadata is dropped on save. */
    @JvmField val removedKeys: ArrayList<Long> = ArrayList()

    private var active = false

    /** Starts collecting a new feature from [source]. */
    fun initialize(
        source: FeatureSource,
        sourceFeature: Feature?,
        sourceGeometry: Geometry?,
        gnssMetadata: List<VertexMetadata>?,
        attributesOnly: Boolean?,
        relatedOriginFeature: ArcGISFeature?,
        initialAttributes: Map<String, Any?>?
    ) {
        action = EditAction.Create
        // A picked template gives the new feature its default values.
        val newFeature = source.findFeature(sourceGeometry)
            ?: (source as? TableFeatureTemplate)?.let { source.featureTable.createFeature(it.template) as ArcGISFeature }
            ?: source.featureTable.createFeature()
        if (sourceFeature != null) {
            // A copied feature gives its editable values, and its shape unless only attributes are copied.
            for (field in newFeature.featureTable.fields) {
                if (field.isEditable && sourceFeature.attributes.containsKey(field.name)) {
                    newFeature.attributes[field.name] = sourceFeature.attributes[field.name]
                }
            }
            if (attributesOnly != true && sourceGeometry == null) {
                newFeature.geometry = sourceFeature.geometry
            }
        }
        if (sourceGeometry != null) newFeature.geometry = sourceGeometry
        initialAttributes?.forEach { (name, value) -> newFeature.attributes[name] = value }
        gnssMetadata?.let { vertexMetadata.addAll(it) }
        if (relatedOriginFeature != null) newFeature.relateFeature(relatedOriginFeature)
        startEditing(newFeature)
    }

    /** Starts editing a feature that is in its table already. */
    fun setFeature(feature: ArcGISFeature) {
        action = EditAction.Modify
        startEditing(feature)
    }

    private fun startEditing(feature: ArcGISFeature) {
        this.feature = feature
        // The layer's form (its formInfo, loaded by the map's VelmeZaDataSource) lays out the fields.
        val form = feature.featureTable?.let { mainViewModel.velmeZaDataSource.getFormDefinition(it) }
        featureEditor = FeatureEditor(scope, context, feature, mainViewModel.mapLiveData.value, form, null)
            .apply { initialize() }
        active = true
    }

    fun isActive(): Boolean = active

    fun isIdle(): Boolean = inProgress.value != true

    fun canEditGeometry(): Boolean {
        val feature = feature ?: return false
        return feature.featureTable?.hasGeometry() == true &&
            (action == EditAction.Create || feature.canUpdateGeometry())
    }

    /** The form's editing tools show: the feature's geometry can be edited (TabletVisibilityMapper). */
    fun canEdit(): Boolean = canEditGeometry()

    /** Reads the feature's values again from its table. */
    fun refresh() {
        feature?.refresh()
    }

    /** A point keeps its GNSS values in its own fields, so it has no vertex metadata to write. */
    fun saveWithoutMetadata() {
        vertexMetadata.clear()
        partMetadata.clear()
    }

    /** Sends the table's pending edits (with attachments) to the feature service. */
    suspend fun applyAttachmentEdits(table: ServiceFeatureTable): Result<List<FeatureEditResult>, Exception> =
        withContext(Dispatchers.IO) {
            try {
                Result.Success(table.applyEditsAsync().get())
            } catch (e: Exception) {
                Result.Failure(e)
            }
        }

    /** Saves the edit (or deletes the feature); [validate] is kept for callers that check the form first. */
    suspend fun submit(validate: Boolean): Result<Unit, Exception> {
        inProgress.postValue(true)
        try {
            val result = SaveFeatureCoroutine(this).invoke()
            if (result is Result.Success) active = false
            return result
        } finally {
            inProgress.postValue(false)
        }
    }

    suspend fun delete(cascade: Boolean): Result<Unit, Exception> {
        action = EditAction.Delete
        return submit(cascade)
    }

    /** Saves the edit, or drops it and puts the feature back as it was. */
    suspend fun finishEditing(save: Boolean): Result<Unit, Exception> {
        if (save) return submit(true)
        featureEditor?.cancelEdit()
        active = false
        return Result.Success(Unit)
    }
}
