package app.map

import app.dialog.host.Result
import app.layers.LayerInfoItem
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.layers.FeatureLayer
import solvadex.queryExtent

/**
 * The extent of the features the layer of [item] shows (those matching its definition
 * expression), or null when it is not a feature layer or the query fails.
 */
suspend fun queryLayerFeatures(item: LayerInfoItem): Envelope? {
    val featureLayer = item.getLoadable() as? FeatureLayer ?: return null
    val table = featureLayer.featureTable ?: return null
    val parameters = QueryParameters()
    parameters.whereClause = featureLayer.definitionExpression?.takeIf { it.isNotBlank() } ?: "1=1"
    val result = table.queryExtent(parameters)
    return (result as? Result.Success<Envelope>)?.value
}
