/*
 * Saves a feature edit in stages. It writes GNSS metadata when needed, applies the delete, modify
 * or create locally with analytics tracking, and then, for service tables, applies attachment
 * edits and turns their results into a Result. All state comes from the FeatureEditTask, whose
 * feature must be set. Any failure returns early as Failure, so each stage runs only after the
 * earlier ones succeed. On success, created or deleted features are passed to user settings.
 */
package app.editing

import android.content.res.Configuration.ORIENTATION_PORTRAIT
import com.esri.arcgisruntime.data.ArcGISFeature
import solvadex.deleteFeature
import solvadex.finishEditing
import app.analytics.Analytics
import app.dialog.host.Result
import app.dialog.host.Result.Failure
import app.dialog.host.Result.Success
import app.editing.FeatureEditTask.EditAction.Create
import app.editing.FeatureEditTask.EditAction.Delete
import app.editing.FeatureEditTask.EditAction.Modify
import location.hasGnssFields
import app.editing.CreateEvent
import app.editing.EditEvent
import app.editing.OrientationEvent
import app.popup.related.RelatedDeleteTask
import app.popup.related.RelatedDeleteTask.Mode
import app.util.AppUtils
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters.AttachmentSyncDirection
import com.esri.fieldmaps.beta.R
import com.esri.mapping.tools.location.GNSSMetadata
import com.esri.offline.OfflineEditableLayerOptions.SyncOptions.SyncFeaturesAndAttachments
import java.net.UnknownHostException
import java.security.InvalidParameterException

internal class SaveFeatureCoroutine(private val editTask: FeatureEditTask)
{
    suspend operator fun invoke(): Result<Unit, Exception>
    {
        // Without a feature nothing is saved, and an InvalidParameterException failure is returned
        // before any side effect.
        val feature = editTask.feature ?: return Result.Failure(InvalidParameterException())
        val table = feature.featureTable

        // Write GNSS metadata if it is missing or the geometry has been modified.
        if (feature.hasGnssFields() && editTask.action != Delete) {
            // Metadata is rewritten when none is stored yet, or when the editor's geometry differs
            // from the feature's geometry.
            val updateMetadata = featureMetadata(feature) == null
                    || feature.geometry != editTask.featureEditor?.geometry

            if (updateMetadata) {
                // Points with metadata fields are saved without GNSS metadata.
                if (table.geometryType == GeometryType.POINT) {
                    editTask.saveWithoutMetadata()
                } else {
                    val map = editTask.mainViewModel.mapLiveData.value as ArcGISMap?
                    val options = map?.let { AppUtils.getAdvancedOfflineOptions(it) }
                    val syncOptions = options?.editableLayerOptions?.syncOptions

                    // Only SyncFeaturesAndAttachments yields BIDIRECTIONAL; any other value,
                    // including null when there is no map or options, yields UPLOAD.
                    val direction = when (syncOptions) {
                        SyncFeaturesAndAttachments -> AttachmentSyncDirection.BIDIRECTIONAL
                        else -> AttachmentSyncDirection.UPLOAD
                    }

                    // Metadata is written when there is no map or no offline options, or when
                    // attachments sync both ways. For example, a map whose options do not sync
                    // attachments gives UPLOAD, so the write is skipped and saving continues.
                    if (map == null || options == null || direction == AttachmentSyncDirection.BIDIRECTIONAL) {
                        // If attachments cannot be edited, saving continues without writing
                        // metadata.
                        if (feature.canEditAttachments()) {
                            try {
                                GNSSMetadata.writeMetadata(
                                    feature,
                                    editTask.vertexMetadata,
                                    editTask.partMetadata,
                                    editTask.removedKeys,
                                    editTask.featureEditor?.geometry
                                )
                            } catch (e: Exception) {
                                // A write error ends the save before any local edit is made.
                                return Result.Failure(e)
                            }
                        }
                    }
                }
            }
        }

        val action = editTask.action
        // Assigned in every branch of the when below: the features to record after a delete, and
        // empty for modify or create.
        val deleteArgs: List<Feature>

        // Save edits locally.
        when (editTask.action) {
            Delete -> {
                val deletion = RelatedDeleteTask(
                    feature,
                    Mode.Cascade,
                    true
                )

                // Related records are deleted in cascade first; their deleted features plus the
                // feature itself form the list recorded in user settings at the end.
                deleteArgs = deletion.delete()
                    .flatMap { it.deletedFeatures }
                    .plus(AppUtils.singletonList(feature))

                // A failure here returns before the service stage and before anything is recorded.
                val deleteResult = table.deleteFeature(feature)
                if (deleteResult is Failure) {
                    return Result.Failure(deleteResult.exception)
                }
            }
            Modify, Create -> {
                if (action == Modify) {
                    // An attribute change is tracked by geometry type; a null geometry type means
                    // a table row.
                    if (feature.attributes != editTask.featureEditor?.attributes) {
                        when (feature.geometry?.geometryType) {
                            null -> EditEvent.TableRowEdited.track()
                            GeometryType.POINT -> EditEvent.PointFeatureEdited.track()
                            GeometryType.POLYLINE -> EditEvent.LineFeatureEdited.track()
                            GeometryType.POLYGON -> EditEvent.PolygonFeatureEdited.track()
                            else -> {}
                        }
                    }

                    // A geometry change tracks both the FeatureEdited and the GeometryEdited
                    // events for its type; rows without geometry track nothing here.
                    if (feature.geometry != editTask.featureEditor?.geometry) {
                        when (feature.geometry?.geometryType) {
                            GeometryType.POINT -> {
                                EditEvent.PointFeatureEdited.track()
                                EditEvent.PointGeometryEdited.track()
                            }
                            GeometryType.POLYLINE -> {
                                EditEvent.LineFeatureEdited.track()
                                EditEvent.LineGeometryEdited.track()
                            }
                            GeometryType.POLYGON -> {
                                EditEvent.PolygonFeatureEdited.track()
                                EditEvent.PolygonGeometryEdited.track()
                            }
                            else -> {}
                        }
                    }

                    if (feature.hasGnssFields()) {
                        when (feature.geometry?.geometryType) {
                            GeometryType.POINT -> EditEvent.PointWithMetadataEdited.track()
                            GeometryType.POLYLINE -> EditEvent.LineWithMetadataEdited.track()
                            GeometryType.POLYGON -> EditEvent.PolygonWithMetadataEdited.track()
                            else -> {}
                        }
                    }

                } else if (action == Create) {
                    when (feature.geometry?.geometryType) {
                        // Rows without geometry are tracked with a named Analytics event instead
                        // of a CreateEvent.
                        null -> Analytics.trackEvent("New Feature", "Table row created")
                        GeometryType.POINT -> CreateEvent.PointFeatureCreated.track()
                        GeometryType.POLYLINE -> CreateEvent.LineFeatureCreated.track()
                        GeometryType.POLYGON -> CreateEvent.PolygonFeatureCreated.track()
                        else -> {}
                    }

                    if (feature.hasGnssFields()) {
                        when (feature.geometry?.geometryType) {
                            null -> Analytics.trackEvent("New Feature", "Table row created")
                            GeometryType.POINT -> CreateEvent.PointWithMetadataCreated.track()
                            GeometryType.POLYLINE -> CreateEvent.LineWithMetadataCreated.track()
                            GeometryType.POLYGON -> CreateEvent.PolygonWithMetadataCreated.track()
                            else -> {}
                        }
                    }
                }

                // Orientation is tracked only on tablets, read from the current configuration.
                if (editTask.context.resources.getBoolean(R.bool.isTablet)) {
                    val portraitOrientation = editTask.context.resources.configuration.orientation == ORIENTATION_PORTRAIT
                    if (portraitOrientation) OrientationEvent.Portrait.track() else OrientationEvent.Landscape.track()
                }

                // Modify and create need an editor; a missing one throws IllegalArgumentException
                // instead of returning a Failure.
                val featureEditor = requireNotNull(editTask.featureEditor)
                // Commits the popup manager's edits; on failure its exception is returned and no
                // publish is attempted.
                val finishResult = finishEditing(featureEditor.popupManager)
                if (finishResult is Failure) return Failure(finishResult.exception)

                deleteArgs = emptyList()
            }
        }

        // Publish updates to feature service.
        if (table is ServiceFeatureTable) {
            // With no network transport, the editor's edit is cancelled and the failure wraps
            // UnknownHostException before any service call.
            if (AppUtils.hasAnyNetworkTransport(editTask.context).not()) {
                editTask.featureEditor?.cancelEdit()
                return Result.Failure(Exception(UnknownHostException()))
            }

            // A failed call also cancels the editor's edit before the failure is returned.
            val result = editTask.applyAttachmentEdits(table)
            if (result is Failure) {
                editTask.featureEditor?.cancelEdit()
                return Result.Failure(result.exception)
            }

            // Failure has already returned, so the result is a Success here; the first edit result
            // that completed with errors decides the outcome.
            val featureEditResult = (result as Success).value.find { it.hasCompletedWithErrors() }
            if (featureEditResult != null) {
                val attachmentEditErrors = featureEditResult.attachmentResults
                    .filter { it.hasCompletedWithErrors() }.mapNotNull { it.error }

                // This is an attachment-only error when the feature edit has no error but at least
                // one attachment result does. For example, a null feature error with one failed
                // attachment gives AttachmentsError.
                val isAttachmentError = featureEditResult.error == null && attachmentEditErrors.any()

                if (isAttachmentError) {
                    // Only the attachment edits failed.
                    feature.refresh()
                    editTask.featureEditor?.cancelEdit()
                    return Result.Failure(EditErrors.AttachmentsError(attachmentEditErrors))
                } else {
                    // A feature-level error becomes ApplyEditsError, with a plain Exception when
                    // no error object is present; the editor's edit is not cancelled on this path.
                    val ex = featureEditResult.error ?: Exception()
                    return Result.Failure(EditErrors.ApplyEditsError(ex))
                }
            } else {
                // When every edit succeeded, the feature is refreshed.
                feature.refresh()
            }
        }

        // Runs for service and non-service tables alike; modify records nothing.
        when (action) {
            Create -> editTask.mainViewModel.userSettings.updateEditArgs(AppUtils.singletonList(feature))
            Delete -> editTask.mainViewModel.userSettings.updateEditArgs(deleteArgs)
            else -> {}
        }

        return Success(Unit)
    }
}
