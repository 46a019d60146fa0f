/*
 * Deletes a feature through its edit task and reports the outcome. On success it shows a deleted
 * message, shares markup, records the deletion time under the feature's global ID in settings and
 * posts the popup history; on failure it posts error text. The confirm event fires either way.
 */
package com.esri.fieldmaps

import solvadex.globalId
import app.dialog.host.Result
import app.dialog.host.postEvent
import app.dialog.host.triggerEvent
import app.editing.FeatureEditTask
import popupui.PopupHistory
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.fieldmaps.beta.R
import java.net.UnknownHostException
import java.util.Date

suspend fun MainViewModel.deleteFeature(
    featureEditTask: FeatureEditTask, mainViewModel: MainViewModel, feature: ArcGISFeature,
    historyStack: PopupHistory
) {
    val result = featureEditTask.delete(true)
    val resources = context.resources
    val isDeleted = result is Result.Success
    val message =
        if (isDeleted) {
            resources.getString(R.string.deleted_message)
        } else {
            null
        }
    message?.let { showUpdateCompleted(it) }
    confirmEvent.triggerEvent()
    if (message != null) {
        postSharedMarkup()
    }
    if (isDeleted) {
        val settings = settingsRepository
        val globalId = feature.globalId.toString()
        val deletedTime = Date().time
        // Copies the stored map, adds the millisecond timestamp and assigns the whole map back
        // through the setter.
        val deletedTimes = settings.deletedFeatureTimes.toMutableMap()
        deletedTimes[globalId] = deletedTime
        settings.deletedFeatureTimes = deletedTimes
        popupEvent.postEvent(historyStack)
    } else {
        // An UnknownHostException cause gives the offline message, and any other failure gives the
        // exception's own message or the unknown-error text. A result that is not a Failure posts
        // an empty string.
        val errorMessage =
            (result as? Result.Failure)?.exception?.let { exception ->
                when (exception.cause) {
                    is UnknownHostException -> resources.getString(R.string.offline_error_message)
                    else -> exception.localizedMessage ?: resources.getString(R.string.unknown_error_message)
                }
            } ?: ""
        titleEvent.postEvent(errorMessage)
    }
}
