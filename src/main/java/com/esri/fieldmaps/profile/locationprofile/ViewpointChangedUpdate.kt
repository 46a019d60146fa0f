package com.esri.fieldmaps.profile.locationprofile

import com.esri.arcgisruntime.mapping.Viewpoint
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ViewpointChangedUpdate(private val fragment: ExtentPickerFragment) {

    /**
     * Updates the extent from the current viewpoint when the viewpoint changes.
     */
    suspend operator fun invoke() {
        // BOUNDING_GEOMETRY gives a viewpoint whose target geometry bounds the visible area.
        // Nothing is updated when either is null.
        fragment.mapView.getCurrentViewpoint(Viewpoint.Type.BOUNDING_GEOMETRY)?.let { viewpoint ->
            viewpoint.targetGeometry?.extent?.let { extent ->
                suspendCoroutineUninterceptedOrReturn<Unit> { ExtentPickerFragment.applyExtent(fragment, extent, it) }
            }
        }
    }

    /** Runs [invoke] once in [scope]; the Java callers launch it this way. */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { invoke() }
}
