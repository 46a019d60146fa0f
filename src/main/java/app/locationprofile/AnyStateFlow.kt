/*
 * Emits true while any source's latest download error differs from None; the first value comes
 * only after every source has emitted.
 */
package app.locationprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class AnyStateFlow(private vararg val sourceFlows: Flow<DownloadProgressState.DownloadError>) : Flow<Boolean>  {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        combine(*sourceFlows) {
            it.any { error ->
                error != DownloadProgressState.DownloadError.None
            }
        }.collect(collector)
}
