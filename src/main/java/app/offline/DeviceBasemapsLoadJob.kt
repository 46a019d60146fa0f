/*
 * Starts one async load per basemap cache on the Default dispatcher and returns the deferreds;
 * null input yields null.
 */
package app.offline

import solvadex.AsyncHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

private fun CoroutineScope.loadDeviceBasemaps(basemaps: List<LoadableItem>?) = basemaps?.map {
    async(Dispatchers.Default) {
        AsyncHelper.load(it.cache)
    }
}
