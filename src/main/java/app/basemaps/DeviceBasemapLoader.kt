package app.basemaps

import solvadex.BasemapLayerLoader
import app.offline.VectorBasemapInfo
import app.basemaps.DeviceBasemaps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import loading.loadLayer

/** Find basemap items from device storage */
internal suspend fun BasemapItemModel.`loadDeviceBasemaps`(
    scope: CoroutineScope,
    viewModel: BasemapItemModel
): List<Any> {
    val deviceBasemaps = ArrayList<Any>()
    // A null array gives an empty list. Null directory entries are dropped.
    val storageDirs = viewModel.context.getExternalFilesDirs(null)
        ?.filter { it?.absolutePath != null }
        ?: return deviceBasemaps

    for (storageDir in storageDirs) {
        // Find basemaps in the storage directory
        val storageDirBasemaps = DeviceBasemaps.find(storageDir)

        // Load the vector basemaps found in the storage directory
        val storageDirVectorBasemaps = storageDirBasemaps.filterIsInstance<VectorBasemapInfo>()

        // Vector basemaps in one directory load in parallel, and the next directory starts only
        // after all finish. Any failure is rethrown by awaitAll.
        storageDirVectorBasemaps.map {
            scope.async { loadLayer(BasemapLayerLoader(scope, it.basemap)) }
        }.awaitAll()

        // Add the storage directory's basemaps to the device's basemaps
        deviceBasemaps.addAll(storageDirBasemaps)
    }

    return deviceBasemaps
}
