package featureedit

import com.esri.mapping.tools.location.VertexMetadata

/**
 * A feature add an app link asked for: the GNSS metadata of its vertices, its geometry (meta),
 * initial attributes, the field to focus (pickerHost), the submit prompt (preselectSubtype) and
 * whether the feature is created as soon as the map opens.
 */
data class FeatureEditRequestState(
    val vertices: List<VertexMetadata>,
    val meta: Any?,
    val initialAttributes: Map<String, Any?>?,
    val pickerHost: String?,
    val preselectSubtype: String?,
    val createOnStart: Boolean
)
