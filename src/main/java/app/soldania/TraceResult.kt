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

/** Features a containment query found ([items]), listed on the results screen as they are. */
abstract class UtilityOperation(@JvmField val items: List<ArcGISFeature>) : EditorState {
    /** The same features, under the name the results actions read. */
    @JvmField val features: List<ArcGISFeature> = items

    override suspend fun execute(): app.dialog.host.Result<TraceResult, Exception> =
        app.dialog.host.Result.Success(TraceResult(items))
}

/** The contents of a container feature. */
class UtilityFeatureOperation(features: List<ArcGISFeature>) : UtilityOperation(features)

/** The containers of a feature. */
class UtilityContainerOperation(features: List<ArcGISFeature>) : UtilityOperation(features)

/** What to look up: the containment associations of [feature] in [soldaNia]. */
class ContainmentQuery(val soldaNia: com.esri.arcgisruntime.utilitynetworks.UtilityNetwork, val feature: ArcGISFeature)

/** The features [contained] in the queried feature and the [containers] holding it. */
class ContainmentResult(val contained: UtilityFeatureOperation, val containers: UtilityContainerOperation)
