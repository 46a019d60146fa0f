/*
 * Launches an identify at a screen point on the map view and holds its Job in identifyJob while it
 * runs.
 */
package app.map

import android.graphics.Point
import app.identify.IdentifyState
import app.identify.identify
import com.esri.arcgisruntime.mapping.view.MapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The job is launched in launchScope, while identify itself works in scope.
internal fun MapViewModel.identifyCoroutine(
        launchScope: CoroutineScope,
        scope: CoroutineScope,
        view: MapView?,
        point: Point?,
        onResult: (IdentifyState?) -> Unit
) {
    identifyJob = launchScope.launch {
        if (view != null && point != null) view.identify(overlayItems, scope, point, onResult)
        // This is also reached when view or point is null; in that case onResult is never called.
        identifyJob = null
    }
}
