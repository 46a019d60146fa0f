/*
 * Builds the basemap item list on Dispatchers.Default, then assigns it to the LiveData in the
 * caller's context. MutableLiveData's value setter requires the main thread, so callers must
 * resume there.
 */
package app.basemaps

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.offline.BasemapInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("FunctionName")
internal suspend fun BasemapItemModel.`publishBasemapItems`(
    target: MutableLiveData<List<Any>>,
    basemapItems: List<BasemapInfo>,
    viewModel: BasemapItemModel,
    application: Application
) {
    // Publish results
    target.value = withContext(Dispatchers.Default) {
        findItemsContinuation(application, viewModel, basemapItems)
    }
}
