/*
 * After a 750 ms delay, shows the identify progress indicator at the point if the job held in
 * progressDialogScope is still running, records timing analytics, and updates the delete-enabled
 * flag.
 */
package com.esri.fieldmaps

import analytics.Analytics
import com.esri.arcgisruntime.geometry.Point
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

suspend fun ProgressIndicatorCoroutine(progressDialogScope: Ref.ObjectRef<Job>, fragment: MainFragment, point: Point) {
    delay(750) // delay showing progress indicator
    // A null job yields null, not false, so nothing is shown when no job is set.
    if (progressDialogScope.element?.isCompleted == false) {
        val endTime = System.currentTimeMillis()
        // Later showings record the milliseconds since the last end time, then move the end time
        // to now; the first showing sets both start and end to now.
        fragment.trackingEndTime?.let {
            Analytics.record(
                category = "Progress Indicator",
                action = "Single Progress indicator shown",
                value = (endTime - it).toFloat()
            )
            fragment.trackingEndTime = endTime
        } ?: run {
            fragment.trackingEndTime = endTime
            fragment.trackingStartTime = endTime
        }
        fragment.isTrackingDialogShown = true
        fragment.featureViewModel.isDeleteEnabled.value = true
        fragment.positionIdentifyProgress(point)
        // If raldetorJob has already completed, delete is turned back off.
        fragment.raldetorJob?.let {
            if (it.isCompleted) {
                fragment.featureViewModel.isDeleteEnabled.value = false
            }
        }
    }
}
