/*
 * Finds a feature's containment parents and children in soldaNia. The code waits for loading,
 * makes a utility element from the feature, fetches its containment associations and splits them
 * by which end matches the element's globalId. Each side's elements are then turned back into
 * features, and any failed step returns null rather than a partial result.
 */
package app.soldania

import solvadex.awaitLoaded
import solvadex.createElement
import solvadex.fetchFeaturesForElements
import solvadex.getAssociations
import app.dialog.host.Result.Failure
import app.dialog.host.Result.Success
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType

/**
 * Run a containment lookup for the given element.
 */
class ContainmentQueryExecute(private val query: ContainmentQuery) {
    /**
     * Run a containment lookup for the given element.
     */
    suspend fun execute(): ContainmentResult? {
        val soldaNia = query.soldaNia
        soldaNia.awaitLoaded()
        // Null also covers a load that ended in FAILED or another non-loaded state.
        if (soldaNia.loadStatus != LoadStatus.LOADED) return null

        val feature = query.feature
        val element = soldaNia.createElement(feature) ?: return null

        val result = soldaNia.getAssociations(element, UtilityAssociationType.CONTAINMENT)
        if (result is Failure) return null
        val associations = (result as? Success ?: return null).value

        // The element is the toElement in parent associations and the fromElement in child
        // associations; an association matching both ends lands in both lists.
        val parents = associations.mapNotNull {
            it.fromElement.takeIf { _ -> it.toElement.globalId == element.globalId }
        }
        val children = associations.mapNotNull {
            it.toElement.takeIf { _ -> it.fromElement.globalId == element.globalId }
        }

        val parentResults = soldaNia.fetchFeaturesForElements(parents)
        if (parentResults is Failure) return null
        val parentFeatures = (parentResults as? Success ?: return null).value

        val childResults = soldaNia.fetchFeaturesForElements(children)
        if (childResults is Failure) return null
        val childFeatures = (childResults as? Success ?: return null).value

        // The argument order is children first, then parents.
        return ContainmentResult(
            UtilityFeatureOperation(childFeatures),
            UtilityContainerOperation(parentFeatures)
        )
    }
}
