/*
 * Downloads an update for one item and reports only failures, through the view model's connection
 * error. The Function2 entry point wraps the suspend invoke() and starts it in the given
 * continuation, ignoring the scope. It may return COROUTINE_SUSPENDED instead of a value.
 */
package app.browse

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import app.browse2.UpdatableBrowseItem
import app.dialog.host.Result

class DownloadUpdateLambda(private val viewModel: BrowseViewModel, private val item: UpdatableBrowseItem<*>) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    /** The form the Java launchers build: the continuation is not used. */
    constructor(viewModel: BrowseViewModel, item: UpdatableBrowseItem<*>, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, item)

    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend operator fun invoke() {
        val response = item.downloadUpdate()
        // A success result needs no action here.
        if (response is Result.Failure) {
            viewModel.showConnectionError(response.exception)
        }
    }
}
