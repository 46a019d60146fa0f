/*
 * Reacts to one download state of an offline map and settles the shared deferred result. A failed
 * download resolves it as CANCEL. A downloaded map whose open prompt is declined also resolves it
 * as CANCEL. A second ONLINE state resolves it as CANCEL too.
 */
package app.browse

import app.items.DownloadableItem
import app.items.OfflineItem
import app.map.support.HandlerResult
import app.map.support.PortalView
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.internal.Ref

private class MapOpeningLambda(
    private val mapManager: PortalView,
    private val offlineItem: OfflineItem,
    private val itemHandler: MapListViewModel,
    private val channel: CompletableDeferred<HandlerResult>,
    private val cancelled: Ref.BooleanRef
) {
    /**
     * Null or any other state does nothing, so repeated calls leave the deferred pending until a
     * deciding state arrives.
     */
    suspend operator fun invoke(downloadState: DownloadableItem.DownloadState?) {
        when (downloadState) {
            DownloadableItem.DownloadState.DOWNLOADED -> {
                // The title must be a String, or this cast throws.
                val mapName = offlineItem.titleFlow.value as String
                val loadNextResult = mapManager.promptOpenMapFromUrl(mapName)
                if (loadNextResult == HandlerResult.CONTINUE) {
                    // On CONTINUE the channel is handed to finishMapOpening, which settles the
                    // result here.
                    itemHandler.finishMapOpening(offlineItem, mapManager, channel, true)
                } else {
                    channel.complete(HandlerResult.CANCEL)
                }
            }
            DownloadableItem.DownloadState.FAILED -> {
                channel.complete(HandlerResult.CANCEL)
            }
            DownloadableItem.DownloadState.ONLINE -> {
                // Only a repeated ONLINE state cancels the opening
                if (cancelled.element) {
                    channel.complete(HandlerResult.CANCEL)
                }
                // The flag is set after the check, so a first ONLINE state only arms it.
                cancelled.element = true
            }
            else -> {}
        }
    }
}
