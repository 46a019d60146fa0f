/*
 * Prepares the collection of a feature related to one origin feature, which is found by its key
 * value. The key field is resolved on the origin table and the table is queried for the one
 * matching feature. Then the related table, the origin's relationship key and, for one-to-one
 * relationships, any existing related records are checked, and every failed step posts an error
 * alert and returns. On success the edit request is stored, the origin layer made visible, a popup
 * and the related-table navigation posted with one shared PopupHistory, and the edit on the
 * related table started.
 */
package com.esri.fieldmaps

import solvadex.FeatureUtils
import solvadex.queryFeatures
import app.dialog.host.ShowErrorAlert
import app.dialog.host.postEvent
import app.editing.RelatedOriginFeatureInfo
import app.editing.InitialCollectData
import app.editing.TemplateSource
import app.lifecycle.toLiveData
import app.location.AppGlobals
import popupui.PopupHistory
import app.popup.related.SingleRelatedTable
import app.popup.related.queryRelated
import app.util.getOrNull
import app.map.applicationResources as resources
import com.esri.arcgisruntime.arcgisservices.RelationshipCardinality
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.fieldmaps.beta.R
import java.util.Locale

 suspend fun MainViewModel.createRelatedFeature(
    originTable: ArcGISFeatureTable,
    mainViewModel: MainViewModel,
    relatedTable: ArcGISFeatureTable,
    relationshipInfo: RelationshipInfo,
    geometry: Geometry?,
    initialAttributes: Map<String, Any?>,
    submitCallbackFunction: String,
    submitCallbackPrompt: String,
    originGeometry: Geometry?,
    zoomToOriginFeature: Boolean,
    foreignKeyField: String,
    foreignKeyValue: String,
    originMap: ArcGISMap
) {
    // The where clause uses the field's name as the table reports it, and a field the table lacks
    // ends the call with a feature-not-found alert.
    val keyFieldName =
        originTable.getField(foreignKeyField)?.name ?: run {
            alertEvent.postEvent(
                ShowErrorAlert(
                    resources.getString(R.string.add_feature_failed),
                    resources.getString(R.string.feature_not_found)
                )
            )
            return
        }
    // The value is uppercased with the root locale and its single quotes are doubled, so it cannot
    // close the SQL string literal; for example o'b becomes O''B.
    val keyValue = foreignKeyValue.uppercase(Locale.ROOT).replace("'", "''")
    val queryParams =
        QueryParameters().apply {
            // The value is wrapped in braces inside quotes, so key field GlobalID and value 1a2b
            // give GlobalID='{1A2B}'.
            whereClause = "$keyFieldName='{$keyValue}'"
            // Returned geometries come back in the map's spatial reference.
            outSpatialReference = originMap.spatialReference
        }
    // A query whose result is unavailable gets the same feature-not-found alert as a missing
    // field.
    val queryResult =
        originTable.queryFeatures(queryParams).getOrNull() ?: run {
            alertEvent.postEvent(
                ShowErrorAlert(
                    resources.getString(R.string.add_feature_failed),
                    resources.getString(R.string.feature_not_found)
                )
            )
            return
        }

    (queryResult.firstOrNull() as? ArcGISFeature)?.takeIf { queryResult.count() == 1 }?.let { originFeature ->

        // Can we edit the destination of the relationship?
        if (!relatedTable.isEditable || !relatedTable.canAdd()) {
            alertEvent.postEvent(
                ShowErrorAlert(
                    resources.getString(R.string.add_feature_failed),
                    resources.getString(R.string.layer_not_editable)
                )
            )
            return
        }

        // Check that the origin feature holds a valid key for the relationship.
        if (!FeatureUtils.hasRelatedKey(originFeature, relationshipInfo)) {
            alertEvent.postEvent(
                ShowErrorAlert(
                    resources.getString(R.string.add_feature_failed),
                    resources.getString(
                        R.string.foreign_key_field_not_valid, relationshipInfo.keyField
                    )
                )
            )
            return
        }

        // In a one-to-one relationship the origin may not have a related record yet, and any
        // existing one blocks the add.
        if (relationshipInfo.cardinality == RelationshipCardinality.ONE_TO_ONE) {
            val relatedRecordsQuery =
                queryRelated(
                    originFeature,
                    relationshipInfo
                )
            if (relatedRecordsQuery.isNotEmpty()) {
                alertEvent.postEvent(
                    ShowErrorAlert(
                        resources.getString(R.string.add_feature_failed),
                        resources.getString(R.string.cannot_add_more_than_one_related_record)
                    )
                )
                return
            }
        }

        // Set up to collect a related feature
        val relatedFeatureInfo = RelatedOriginFeatureInfo(originFeature, false)
        // Stores the pending collect request, with the supplied geometry, origin info, initial
        // attributes and submit callbacks, before the edit is started below.
        featureEditRequest =
            InitialCollectData(
                emptyList<Any>(), null, geometry, false,
                relatedFeatureInfo, null,
                initialAttributes,
                submitCallbackFunction,
                submitCallbackPrompt,
                true, false, 0
            )
        // Recentres on the device location only when no origin geometry was passed and either GPS
        // centring or zoomToOriginFeature is set.
        if (originGeometry == null && (settingsRepository.shouldCenterOnGps || zoomToOriginFeature)) {
            recenterOnLocation()
        }
        // Make the associated originating layer visible
        val originLayer = originTable.layer
        originLayer.isVisible = true

        // Show the originating feature as a popup so that the related feature can be added.
        val popup = Popup(originFeature, FeatureUtils.getPopupDefinition(originFeature))
        val history = PopupHistory(popup, null)
        val relatedQueryInfo =
            SingleRelatedTable(
                feature = originFeature,
                relationshipInfo = relationshipInfo,
                relatedTable = relatedTable,
            )
        // The popup and the related-table navigation are posted before the edit starts, and all
        // three share the same history object.
        markupEvent.postEvent(ShowPopup(history.popup, null, false))
        sortEvent.postEvent(
            NavigateToRelateArgs(
                relatedQueryInfo,
                true,
                AppGlobals.state,
                settingsRepository.unitSystemValueFlow.toLiveData(),
                history,
                FeatureActionRouter(this, this)
            )
        )
        startFeatureEdit(TemplateSource.TableSource(relatedTable), history)
    } ?: run {
        // Reached when the query matched no feature, matched more than one, or returned a first
        // result that is not an ArcGISFeature.
        alertEvent.postEvent(
            ShowErrorAlert(
                resources.getString(R.string.add_feature_failed),
                resources.getString(R.string.feature_not_found)
            )
        )
        return
    }
}
