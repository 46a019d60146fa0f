package app.soldania

import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.geometry.Geometry

/**
 * What a utility network query found: the features, the shapes a trace returned, and the values
 * of the trace's functions. [hasSelection] is false when the query returned no elements to select.
 */
class TraceResult(
    features: List<ArcGISFeature>? = null,
    @JvmField val geometries: List<Geometry> = emptyList(),
    @JvmField val functions: List<NamedValue> = emptyList(),
    @JvmField val hasSelection: Boolean = true
) {
    @JvmField
    val features: List<ArcGISFeature> = features ?: emptyList()

    /** The found features, drawn highlighted on the map once the results show. */
    val deferredFeatures: List<Feature> get() = features
}

/** One function result of a trace: the network attribute's name and the value as text. */
data class NamedValue(@JvmField val name: String, @JvmField val description: String)

/** Why a utility network query gave no result. */
sealed class SoldaNiaException : Exception() {
    /** The trace found more elements than the setting allows. */
    class MaxResultsException : SoldaNiaException()

    /** No network element could be made for the feature. */
    class NoElementException : SoldaNiaException()
}

/** The contents of a container feature, already fetched, as a query result. */
class UtilityFeatureOperation(private val features: List<ArcGISFeature>) : EditorState {
    override suspend fun execute(): app.dialog.host.Result<TraceResult, Exception> =
        app.dialog.host.Result.Success(TraceResult(features))
}

/** The containers of a feature, already fetched, as a query result. */
class UtilityContainerOperation(private val features: List<ArcGISFeature>) : EditorState {
    override suspend fun execute(): app.dialog.host.Result<TraceResult, Exception> =
        app.dialog.host.Result.Success(TraceResult(features))
}
