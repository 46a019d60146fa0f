package velmeza

import solvadex.awaitLoad
import solvadex.isNewFeature
import solvadex.objectId
import solvadex.queryFeatures
import app.dialog.host.Result
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.loadable.LoadStatus

/**
 * Stores a reference to the original version of an existing Feature within the VelmeZa's
 * backing FeatureTable.
 *
 * If the Feature is a new Feature, or no original Feature is wanted, this continuation does nothing.
 */
suspend fun loadOriginalFeature(data: VelmeZaExpressionEvaluator) {

    // Do nothing for a new Feature
    if (data.feature.isNewFeature || !data.hasOriginalFeature.value) return

    // A feature without an object id cannot be queried, so nothing is stored.
    val objectId = data.feature.objectId() ?: return
    val table = data.featureTable

    val query = QueryParameters().apply {
        returnGeometry = true
        // If objectIdField is OBJECTID and the id is 42, the clause is "OBJECTID = 42".
        whereClause = "${table.objectIdField} = $objectId"
    }

    // A failed query returns quietly and leaves updatedFeature unchanged.
    val features = when (val result = data.featureTable.queryFeatures(query)) {
        is Result.Success -> result.value
        is Result.Failure -> return
    }

    // Only the first ArcGISFeature is used.
    val feature = features.filterIsInstance<ArcGISFeature>().firstOrNull() ?: return
    feature.awaitLoad()
    // A feature that did not fully load is not stored.
    if (feature.loadStatus != LoadStatus.LOADED) return
    data.updatedFeature = feature
}
