/*
 * Waits for the current location state, then sets auto-pan to recenter when the position lies
 * within the map and portal-item tracking mode is off.
 */
package com.esri.fieldmaps

import solvadex.isPointWithinMap
import common.awaitValue
import app.location.AppGlobals
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.view.LocationDisplay

suspend fun LocationRecenterCoroutine(map: ArcGISMap, viewModel: MainViewModel) {
    AppGlobals.state.awaitValue().let {
        if(map.isPointWithinMap(it?.position)) {
            if(!viewModel.isPortalItemTrackingMode) {
                // postValue lets this run off the main thread; observers get the value on the main
                // thread.
                viewModel.autoPanMode.postValue(LocationDisplay.AutoPanMode.RECENTER)
            }
        }
    }
}
